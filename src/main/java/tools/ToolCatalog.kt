/*
 * Supplies a fixed catalog of eight tool entries and maps each entry id to a drawable resource.
 * fetchScenes builds the list, getSceneCount turns one of its ids into an icon, and saveScenes
 * stores nothing.
 */
package tools

import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.model.SceneSetting
import app.scenes.repository.SceneRepository
import lib.strings.StringDecoder

public class ToolCatalog : SceneRepository {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 136)
        }
    }

    override suspend fun fetchScenes(): MutableList<SceneSetting> {
        val toolsApps = mutableListOf<SceneSetting>()
        // Ids step by 100 from 111 to 811 and must match the cases in getSceneCount.
        toolsApps.add(SceneSetting(111))
        toolsApps.add(SceneSetting(211))
        toolsApps.add(SceneSetting(311))
        toolsApps.add(SceneSetting(411))
        toolsApps.add(SceneSetting(511))
        toolsApps.add(SceneSetting(611))
        toolsApps.add(SceneSetting(711))
        toolsApps.add(SceneSetting(811))
        return toolsApps
    }

    /**
     * Returns a drawable resource id rather than a count; for example, 511 gives the
     * open-flashlight icon.
     */
    override fun getSceneCount(sceneId: Int): Int {
        // Any id outside the eight, such as 0, falls back to the weather icon.
        return when (sceneId) {
            111 -> LandingRes.cleanup_icon_tools_weather
            211 -> LandingRes.cleanup_icon_tools_calendar
            311 -> LandingRes.cleanup_icon_tools_flow
            411 -> LandingRes.cleanup_icon_tools_parameter
            511 -> LandingRes.cleanup_icon_tools_flashlight_open
            611 -> LandingRes.cleanup_icon_tools_font
            711 -> LandingRes.cleanup_icon_tools_alarm
            811 -> LandingRes.cleanup_icon_tools_album
            else -> LandingRes.cleanup_icon_tools_weather
        }
    }

    override suspend fun saveScenes(scenes: List<SceneSetting>): Boolean {
        // Always reports failure and ignores the given list.
        return false
    }
}

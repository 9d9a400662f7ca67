/*
 * Builds the landing scene numbered 16. It supplies the scene's display item, whose text has one
 * phrase enlarged, coloured and bolded, plus an icon, three timed stages, extra excluded scene ids
 * and three coordinate ranges. The first stage scans installed apps, the second loads them, and
 * the third only waits; each stage ends after a 700 ms pause and reports true.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.apk.scan2.InstalledAppLoader
import app.apk.scan2.InstalledAppScanner
import lib.strings.StringDecoder
import app.util.span.style.SpanHelper as SpanUtils
import app.dispatch.TaskDispatcher
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import app.junk.executor.JunkExecutor as TaskConfig
import app.text.StringHelper
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

class CatonSpeedScenes : BaseSceneLanding() {

    override fun newSceneInfo(): SceneItem {
        val sceneTitle = StringHelper.decrypt(byteArrayOf(), 95)
        val sceneCode = StringHelper.decrypt(byteArrayOf(), 244)

        // The icon value comes from a different decoded string in lite mode.
        val iconRes = if (ScenesManager.getInstance().isLiteMode())
            StringDecoder.decode(byteArrayOf(), 150) else StringDecoder.decode(byteArrayOf(), 221)
        val buttonText = StringHelper.decrypt(byteArrayOf(), 157)
        val objectTitle = StringHelper.decrypt(byteArrayOf(), 14)
        val extraTitle = StringDecoder.decode(byteArrayOf(), 81)
        val contentString = StringDecoder.decode(byteArrayOf(), 112)
        val unitText = ""

        val textString = StringDecoder.decode(byteArrayOf(), 51)
        val titleText = StringHelper.decrypt(byteArrayOf(), 84)
        // 高亮文本的颜色
        val highTxtColor = Color.parseColor(StringHelper.decrypt(byteArrayOf(), 170))
        val spannableString = SpannableString(textString)
        // Color.parseColor throws on a colour string it cannot parse; a parsed value of 0 (fully
        // transparent) skips the highlight entirely.
        if (highTxtColor != 0) {
            // indexOf returns -1 when the title is absent, which leaves the text plain; only the
            // first occurrence is styled. For example, title "30%" in "Boost 30%" gives change 6
            // and end 9.
            val change = textString.indexOf(titleText)
            if (change >= 0) {
                // The size span uses 30 with dip set to true, so the size is in
                // density-independent pixels. The EXCLUSIVE_EXCLUSIVE flag keeps text inserted at
                // either edge outside the span.
                val end = change + titleText.length
                // 高亮文字放大、着色并加粗
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true), change, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setForegroundColor(
                    highTxtColor, spannableString, change, change + titleText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setTextStyle(
                    Typeface.BOLD, spannableString, change, change + titleText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val objectContent = spannableString
        // The leading 16 is the same number used as the first stage's task type and in the
        // excluded ids.
        return SceneItem(
            16,
            sceneTitle,
            sceneCode,
            iconRes,
            unitText,
            buttonText,
            objectTitle,
            extraTitle,
            contentString,
            null,
            0,
            null,
            objectContent
        )


    }

    override fun getIconResId(): Int {
        return LandingRes.ic_slowoptimization_function
    }

    override fun getFragmentHost(): ItemGroup {

        val stageList = mutableListOf<NamedSuspendBlock>()
        // Dispatches one InstalledAppScanner task of type 16 with no listener and an empty
        // callback. The stage then waits 700 ms and returns true, whatever the task does.
        stageList.add(NamedSuspendBlock(StringDecoder.decode(byteArrayOf(), 82), suspend {
            TaskDispatcher.instance.execute(TaskConfig(TaskConfig.Builder().apply {
                setType(16)
                setTasks(ArrayList<InstalledAppScanner>().apply {
                    add(
                        InstalledAppScanner()
                    )
                })
                listener = null
            })) { }
            delay(700)
            true
        }))

        // Same pattern as the first stage, but with an InstalledAppLoader task of type 1.
        stageList.add(NamedSuspendBlock(StringHelper.decrypt(byteArrayOf(), 180), suspend {
            TaskDispatcher.instance.execute(TaskConfig(TaskConfig.Builder().apply {
                setType(1)
                setTasks(ArrayList<InstalledAppLoader>().apply {
                    add(
                        InstalledAppLoader()
                    )
                })
                listener = null
            })) { }
            delay(700)
            true
        }))

        // This stage does no work beyond the 700 ms pause.
        stageList.add(NamedSuspendBlock(StringHelper.decrypt(byteArrayOf(), 176), suspend {
            delay(700)
            true
        }))

        // The stages go into the group in the order they were added.
        val sceneFm = ItemGroup(
            StringDecoder.decode(byteArrayOf(), 196), "", stageList
        )
        return sceneFm
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // addAll appends without checking, so any of these ids already in the inherited list
        // appear twice.
        val excludeSceneIds = super.getExcludedSceneIds()
        excludeSceneIds.addAll(listOf(16, 10, 1, 8))
        return excludeSceneIds
    }

    override fun createSceneInfo(): ConnectionConfig {
        // The three ranges run 0 to 40, 40 to 80 and 80 to 94; each one starts where the previous
        // one ends.
        return ConnectionConfig(
            "",
            StringDecoder.decode(byteArrayOf(), 62),
            Coordinate(0, 40),
            Coordinate(40, 80),
            Coordinate(80, 94)
        )
    }

}

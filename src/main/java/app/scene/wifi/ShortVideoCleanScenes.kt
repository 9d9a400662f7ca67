/*
 * Defines a landing scene that requires permission, adds its own scene ids to the inherited
 * exclusion list, gives its connection layout two coordinate ranges, and builds a group of three
 * named steps. Each step waits 700 milliseconds through the coroutine runner and then reports
 * success. Building that group also sets the subtitle on the scene info, so every call to
 * getFragmentHost changes shared scene state as a side effect.
 */
package app.scene.wifi

import app.coroutines.CoroutineRunner
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.scenes.landing.BaseSceneLanding
import com.vellafen.peldenia.manager.scenes.ScenesManager

abstract class ShortVideoCleanScenes : BaseSceneLanding() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends to the list the base class returns rather than replacing it, and removes
        // nothing, so ids the base already holds stay in the list alongside these.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(
                24,
                1,
                10,
                8,
                16,
            ))
        }
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            icon = "",
            cta = ByteStringDecoder.decode(byteArrayOf(), 223),
            arPromptText = null,
            bssIdTrackSize = Coordinate(0, 100),
            base64Coordinate = Coordinate(100, 151)
        )
    }

    override fun needsPermission(): Boolean {
        return true
    }

    /**
     * 三个任务步骤，各延时 700 毫秒后完成
     */
    override fun getFragmentHost(): ItemGroup {
        val scene = mutableListOf<NamedSuspendBlock>()
        scene.add(NamedSuspendBlock(ByteStringDecoder.decode(byteArrayOf(), 179), suspend {
            CoroutineRunner.delay(700L)
            true
        }))
        scene.add(NamedSuspendBlock(EncodedStringLookup.decode(byteArrayOf(), 114), suspend {
            CoroutineRunner.delay(700L)
            true
        }))
        scene.add(NamedSuspendBlock(ByteStringDecoder.decode(byteArrayOf(), 125), suspend {
            CoroutineRunner.delay(700L)
            true
        }))
        // VIP users get a fixed subtitle string. Everyone else gets a size text formatted from 0
        // and a random value from 400 to 700 inclusive, for example 0 and 532, so the text can
        // differ on each call.
        getSceneInfo().subtitle = if (ScenesManager.getVip().isVip) {
            ByteStringDecoder.decode(byteArrayOf(), 246)
        } else {
            formatSizeText(0L, (400L..700L).random())
        }
        return ItemGroup(ByteStringDecoder.decode(byteArrayOf(), 161), "", scene)
    }
}

/*
 * Defines landing scene 27: its metadata, icon, and an ordered group of three named suspend steps,
 * each of which returns true. The first step reads available memory, asks ProcessUtils to stop
 * background apps, then reads memory again. The other two steps each suspend for 700 ms.
 */
package app.scene.wifi

import app.clean.process.ProcessUtils
import lib.strings.StringDecoder
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import kotlinx.coroutines.delay
import codec.text.StringCodec

class OneKeySpeedScenes : BaseSceneLanding() {

    /**
     * The sceneId here, 27, is the same id that getExcludedSceneIds adds, so this scene excludes
     * itself.
     */
    override fun newSceneInfo(): SceneItem = SceneItem(
        sceneId = 27,
        title = StringCodec.decode(byteArrayOf(), 98),
        summary = StringDecoder.decode(byteArrayOf(), 99),
        summaryDone = StringCodec.decode(byteArrayOf(), 12),
        desc = StringDecoder.decode(byteArrayOf(), 9),
        fullDesc = StringCodec.decode(byteArrayOf(), 236),
        iconName = StringCodec.decode(byteArrayOf(), 178),
        destRoute = StringCodec.decode(byteArrayOf(), 54),
        color = StringCodec.decode(byteArrayOf(), 6)
    )

    override fun getIconResId(): Int = LandingRes.ic__mobilacceleration_function

    override fun getFragmentHost(): ItemGroup {
        val blocks = mutableListOf<NamedSuspendBlock>()
        // First step: free memory by stopping background processes
        blocks.add(NamedSuspendBlock(StringCodec.decode(byteArrayOf(), 171)) {
            val memBefore = ProcessUtils.availableMemoryMb
            ProcessUtils.killBackgroundApps()
            val memAfter = ProcessUtils.availableMemoryMb
            true
        })
        // delay suspends the coroutine instead of blocking the thread.
        blocks.add(NamedSuspendBlock(StringDecoder.decode(byteArrayOf(), 103)) {
            delay(700L)
            true
        })
        blocks.add(NamedSuspendBlock(StringCodec.decode(byteArrayOf(), 96)) {
            delay(700L)
            true
        })
        // The group's second argument is an empty string, and its steps keep the order they were
        // added in.
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 68), "", blocks)
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val ids = super.getExcludedSceneIds()
        // addAll appends to the superclass list without removing duplicates, so an id already
        // there would appear twice.
        ids.addAll(listOf(27, 12, 26))
        return ids
    }
}

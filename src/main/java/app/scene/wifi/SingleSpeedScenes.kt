/*
 * Defines landing scene 26 in the cleaner category by overriding BaseSceneLanding hooks for its
 * metadata, icon, a three-step item group, scene exclusions and a connection config. Its text
 * values come from decode calls on a byte array and a number.
 */
package app.scene.wifi

import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import strings.lookup.EncodedStringLookup
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.peldenia.entity.SceneCategory
import kotlinx.coroutines.delay

class SingleSpeedScenes : BaseSceneLanding() {
    /**
     * Every text field except cmin is built on each call by one of two decoders. The id 26 is the
     * same id this scene adds to its exclusions below.
     */
    override fun newSceneInfo(): SceneItem = SceneItem(
        id = 26,
        name = ByteStringDecoder.decode(byteArrayOf(), 86),
        title = EncodedStringLookup.decode(byteArrayOf(), 226),
        cmax = EncodedStringLookup.decode(byteArrayOf(), 179),
        cmin = "",
        icon = ByteStringDecoder.decode(byteArrayOf(), 143),
        video = ByteStringDecoder.decode(byteArrayOf(), 132),
        sdkId = ByteStringDecoder.decode(byteArrayOf(), 100),
        sdkName = EncodedStringLookup.decode(byteArrayOf(), 32),
        category = SceneCategory.CLEANER,
        cid = ByteStringDecoder.decode(byteArrayOf(), 159),
    )

    override fun getIconResId(): Int = LandingRes.ic__signaloptimization_function

    override fun getFragmentHost(): ItemGroup = ItemGroup(
        ByteStringDecoder.decode(byteArrayOf(), 12), "", mutableListOf<NamedSuspendBlock>().apply {
            // Each of the three steps suspends for 700 ms and then returns true. Run in order,
            // they take about 2.1 seconds and never report failure.
            add(NamedSuspendBlock(EncodedStringLookup.decode(byteArrayOf(), 90), {
                delay(700)
                true
            }))
            add(NamedSuspendBlock(EncodedStringLookup.decode(byteArrayOf(), 11), {
                delay(700)
                true
            }))
            add(NamedSuspendBlock(EncodedStringLookup.decode(byteArrayOf(), 6), {
                delay(700)
                true
            }))
        }
    )

    /**
     * Adds this scene's own id 26, plus id 4, to the exclusions returned by the base class.
     */
    override fun getExcludedSceneIds(): MutableList<Int> = (super.getExcludedSceneIds() as MutableList<Int>).apply {
        addAll(listOf(26, 4))
    }

    /**
     * Passes an empty first argument, a decoded string, two nulls and Coordinate(0, 35).
     */
    override fun createSceneInfo(): ConnectionConfig = ConnectionConfig(
        "",
        EncodedStringLookup.decode(byteArrayOf(), 200),
        null,
        Coordinate(0, 35),
        null
    )
}

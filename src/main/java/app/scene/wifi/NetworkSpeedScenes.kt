/*
 * Supplies one landing scene to BaseSceneLanding through overrides: scene metadata, an icon, a
 * group of three timed task steps, extra excluded scene ids and a connection configuration. Most
 * text comes from decoder calls made each time a method runs rather than from literals, so each
 * override builds fresh objects per call.
 */
package app.scene.wifi

import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import kotlin.random.Random
import kotlinx.coroutines.delay

class NetworkSpeedScenes : BaseSceneLanding() {
    /**
     * The leading 4 is also among the ids getExcludedSceneIds adds; one argument ends with a value
     * drawn from the inclusive range 10..20, redrawn on every call.
     */
    override fun newSceneInfo(): SceneItem = SceneItem(
        4,
        EncodedStringLookup.decode(byteArrayOf(), 82),
        ByteStringDecoder.decode(byteArrayOf(), 143),
        EncodedStringLookup.decode(byteArrayOf(), 206),
        "",
        EncodedStringLookup.decode(byteArrayOf(), 1),
        EncodedStringLookup.decode(
            byteArrayOf(), 236),
        StringHelper.appendDecoded(
            byteArrayOf(), 149,
            StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 131))
                .append((10..20).random(Random)),
        ),
        EncodedStringLookup.decode(byteArrayOf(), 14),
        null,
        0,
        null,
        ByteStringDecoder.decode(byteArrayOf(), 147),
        false,
    )

    override fun getIconResId(): Int = LandingRes.ic_networkacceleration_function

    // Each task step simulates its work with a short delay and then reports success.
    override fun getFragmentHost(): ItemGroup = ItemGroup(ByteStringDecoder.decode(byteArrayOf(), 201), "", ArrayList<NamedSuspendBlock>().apply {
        // delay suspends the coroutine rather than blocking its thread.
        add(NamedSuspendBlock(EncodedStringLookup.decode(byteArrayOf(), 131)) {
            delay(700)
            true
        })
        add(NamedSuspendBlock(ByteStringDecoder.decode(byteArrayOf(), 35)) {
            delay(700)
            true
        })
        add(NamedSuspendBlock(ByteStringDecoder.decode(byteArrayOf(), 229)) {
            delay(700)
            true
        })
    })

    /**
     * The cast requires the base list to be mutable; the ids are appended to that same list, with
     * no check for duplicates.
     */
    override fun getExcludedSceneIds(): MutableList<Int> = (super.getExcludedSceneIds() as MutableList<Int>).apply {
        addAll(listOf(4, 9))
    }

    /**
     * The three coordinate pairs chain end to start, 0 to 40, 40 to 120, 120 to 151, leaving no
     * gap.
     */
    override fun createSceneInfo(): ConnectionConfig = ConnectionConfig(
        "",
        EncodedStringLookup.decode(byteArrayOf(), 151),
        Coordinate(0, 40),
        Coordinate(40, 120),
        Coordinate(120, 151),
    )
}

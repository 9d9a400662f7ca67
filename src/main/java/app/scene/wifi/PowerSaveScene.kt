/*
 * Declares an abstract power-saving landing scene with its config, a group of three named steps
 * and extra excluded ids. Each step waits 700 ms and then reports true.
 */
package app.scene.wifi

import app.util.text.codec.bytes.ByteStringDecoder
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.scenes.landing.BaseSceneLanding
import kotlinx.coroutines.delay
import strings.lookup.EncodedStringLookup

/**
 * 省电中心
 */
abstract class PowerSaveScene : BaseSceneLanding() {

    /**
     * Menu range 0 to 68 abuts the widget span starting at 68.
     */
    override fun createSceneInfo(): ConnectionConfig = ConnectionConfig(
        permission = "",
        tag = EncodedStringLookup(byteArrayOf(), 219),
        route = null,
        menuRange = Coordinate(0, 68),
        widgetSpan = Coordinate(68, 114)
    )

    override fun getFragmentHost(): ItemGroup? {
        return ItemGroup(
            EncodedStringLookup(byteArrayOf(), 18),
            "",
            ArrayList<NamedSuspendBlock>().apply {
                // Each block suspends 700 ms then returns true, so none of the steps can fail.
                add(NamedSuspendBlock(EncodedStringLookup(byteArrayOf(), 242)) { delay(700); true })
                add(NamedSuspendBlock(ByteStringDecoder(byteArrayOf(), 70)) { delay(700); true })
                add(NamedSuspendBlock(ByteStringDecoder(byteArrayOf(), 149)) { delay(700); true })
            }
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends 22 and 2 to the parent's list in place and returns that same list.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(22, 2))
        }
    }

}

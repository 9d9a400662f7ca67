/*
 * Gives an AdItem its icon, its popup MenuItem and a SectionGroup of three named tasks. Only the
 * first task does real work: it kills background apps and writes the number killed into the label
 * of the item returned by menu(). Every task then suspends for 700 ms and returns true.
 */
package app.battery.popup

import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.stats.modules.AdItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.text.ByteCipher
import app.support.text.codec.core.ResourceStringDecoder
import app.clean.process.ProcessUtils
import kotlinx.coroutines.delay
import lib.strings.StringDecoder

class NewsPopupProvider : AdItem() {
    override fun getIconRes(): Int = NewsPopupConstants.news_tp_pop_sjncbz

    /**
     * Text fields come from decoder lookups keyed by numbers, plus two empty strings. position is
     * set to 5 after construction.
     */
    override fun buildPopup(): MenuItem = MenuItem(
        1,
        StringDecoder.lookup(byteArrayOf(), 232),
        ResourceStringDecoder.decode(byteArrayOf(), 156),
        "",
        StringDecoder.lookup(byteArrayOf(), 78),
        StringDecoder.lookup(byteArrayOf(), 212),
        ResourceStringDecoder.decode(byteArrayOf(), 252),
        StringDecoder.lookup(byteArrayOf(), 201),
        ""
    ).apply { position = 5 }

    override fun getActions(): SectionGroup = SectionGroup(
        ResourceStringDecoder.decode(byteArrayOf(), 251), "", arrayListOf(
            NamedTask(StringDecoder.lookup(byteArrayOf(), 194)) {
                val killed = ProcessUtils.killBackgroundApps()
                val menuItem = menu()
                val builder = StringBuilder()
                // The builder gets decoded text along with the killed count, and a decoded suffix
                // is appended before the result becomes the label.
                ByteCipher.appendDecodedNumber(byteArrayOf(), 158, builder, killed)
                menuItem.iconLabel = (builder.append(ResourceStringDecoder.decode(byteArrayOf(), 143)).toString())
                // Because each task waits 700 ms, running all three in turn takes at least 2.1 s.
                delay(700L)
                true
            },
            NamedTask(StringDecoder.lookup(byteArrayOf(), 67)) {
                delay(700L)
                true
            },
            NamedTask(ResourceStringDecoder.decode(byteArrayOf(), 198)) {
                delay(700L)
                true
            }
        )
    )
}

/*
 * Supplies one popup entry: an icon resource, a nine-field menu item placed at position 7, and a
 * section of three named tasks. The first task ends background processes and writes a label built
 * from that call's result onto the current item. Every task suspends 700 ms and returns true.
 */
package app.battery.popup

import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.clean.process.ProcessUtils
import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.stats.modules.AdItem
import app.text.ByteCipher
import app.text.TextBuilder
import lib.strings.StringDecoder

/**
 * 结束后台进程的弹窗条目。
 */
internal class Callback : AdItem() {

    override fun getIconRes(): Int = NewsPopupConstants.news_tp_pop_yxsdbm

    /**
     * The MenuItem arguments are positional, so their order decides which field each value fills.
     */
    override fun buildPopup(): MenuItem = MenuItem(
        1,
        StringDecoder.decode(byteArrayOf(), 63),
        ByteCipher.decode(byteArrayOf(), 214),
        "",
        StringDecoder.decode(byteArrayOf(), 20),
        StringDecoder.decode(byteArrayOf(), 250),
        ByteCipher.decode(byteArrayOf(), 139),
        StringDecoder.decode(byteArrayOf(), 43),
        "",
    ).apply { position = 7 }

    override fun getActions(): SectionGroup = SectionGroup(
        title = StringDecoder.decode(byteArrayOf(), 11),
        subtitle = "",
        tasks = arrayListOf(
            NamedTask(ByteCipher.decode(byteArrayOf(), 167)) {
                // 结束后台进程，并把返回值写回当前条目的文本
                val r = ProcessUtils.killBackgroundApps()
                // Whatever item menu() returns is the one whose iconLabel is overwritten.
                val item = menu()
                val builder = StringBuilder()
                // Decoded text and r go into builder first, so the suffix appended below always
                // comes last.
                TextBuilder.appendDecoded(byteArrayOf(), 53, builder, r)
                item.iconLabel = (
                    builder.append(StringDecoder.decode(byteArrayOf(), 85)).toString()
                )
                kotlinx.coroutines.delay(700)
                true
            },
            NamedTask(ByteCipher.decode(byteArrayOf(), 220)) {
                // This task and the next only pause.
                kotlinx.coroutines.delay(700)
                true
            },
            NamedTask(ByteCipher.decode(byteArrayOf(), 204)) {
                kotlinx.coroutines.delay(700)
                true
            },
        ),
    )

}

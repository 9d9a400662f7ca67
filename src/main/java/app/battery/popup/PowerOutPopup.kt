/*
 * Builds a battery popup item. The constructor turns the current battery level into remaining-time
 * text. buildPopup places that text in a highlighted line of a MenuItem, and getActions supplies
 * two named tasks for the popup.
 */
package app.battery.popup

import android.graphics.Color
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.battery.charge.BatteryMonitor
import app.support.text.codec.core.ResourceStringDecoder
import app.ui.span.SpanBuilder.highlight as highlightWords
import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.stats.modules.AdItem
import kotlinx.coroutines.delay
import strings.lookup.EncodedStringLookup
import java.util.concurrent.TimeUnit

class PowerOutPopup : AdItem() {
    override fun getIconRes() = NewsPopupConstants.news_tp_pop_power_out

    val remainingText: String

    init {
        // 27h13m scaled by the current battery percentage, in whole minutes
        val totalMin = Math.round(
            (TimeUnit.HOURS.toMillis(27L) + TimeUnit.MINUTES.toMillis(13L)).toDouble()
                    * BatteryMonitor.batteryStatus.level / 100.0
        ) / 1000L / 60L
        // Example: at level 50, 97,980,000 ms × 0.5 rounds to 48,990,000 ms, which is 816 whole
        // minutes, so hour is 13 and min is 36.
        val hour: Long = totalMin / 60
        val min: Long = totalMin - hour * 60
        // When under an hour remains, only minutes appear. For example, level 3 yields 48.
        remainingText = if (hour > 0) {
            "$hour" + EncodedStringLookup(byteArrayOf(), 92) + "$min"
        } else {
            "$min"
        }
    }


    /**
     * The same remainingText plus '钟' is appended to the line and passed as the span to color, so
     * only the time value gets highlighted. position is set after construction.
     */
    override fun buildPopup(): MenuItem {
        return MenuItem(
            menuType = 4,
            text1 = EncodedStringLookup(byteArrayOf(), 67),
            text2 = ResourceStringDecoder.decode(byteArrayOf(), 91),
            icon = "",
            simpleTag = ResourceStringDecoder.decode(byteArrayOf(), 9),
            buttonText = ResourceStringDecoder.decode(byteArrayOf(), 251),
            hightText1 = highlightWords(
                EncodedStringLookup(byteArrayOf(), 148) + remainingText + '钟',
                arrayOf(remainingText + '钟'),
                Color.parseColor(EncodedStringLookup(byteArrayOf(), 137))
            ),
            title3 = EncodedStringLookup(byteArrayOf(), 68),
            subtitle3 = ""
        ).also { it.position = 14 }
    }

    override fun getActions(): SectionGroup {
        // Both suspend lambdas wait 700 ms and return true. Only the first reports an event first.
        val tabs = (mutableListOf<NamedTask>()).apply {
            add(NamedTask(EncodedStringLookup(byteArrayOf(), 176)) {
                reporter().report(EncodedStringLookup(byteArrayOf(), 21))
                delay(700)
                true
            })
            add(NamedTask(ResourceStringDecoder.decode(byteArrayOf(), 152)) {
                delay(700)
                true
            })
        }
        return SectionGroup(EncodedStringLookup(byteArrayOf(), 255), "", tabs)
    }
}

/*
 * Supplies the ad item for a Wi-Fi news popup: an icon, a MenuItem of texts fetched by index
 * through EncodedStringLookup and ResourceStringDecoder, and a SectionGroup of three named steps.
 * Each step is a suspending block, since it calls delay, and returns true after waiting 700 ms.
 * Only the first step does work before its wait.
 */
package app.battery.popup

import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.stats.modules.AdItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.support.text.codec.core.ResourceStringDecoder
import app.clean.process.ProcessUtils
import kotlinx.coroutines.delay
import strings.lookup.EncodedStringLookup

class WifiNewsPopup : AdItem() {

    override fun getIconRes(): Int {
        return NewsPopupConstants.news_tp_pop_wifi
    }

    override fun buildPopup(): MenuItem {
        val config = MenuItem(
            2,
            EncodedStringLookup.lookup(byteArrayOf(), 100),
            ResourceStringDecoder.decode(byteArrayOf(), 154),
            "",
            EncodedStringLookup.lookup(byteArrayOf(), 236),
            ResourceStringDecoder.decode(byteArrayOf(), 120),
            ResourceStringDecoder.decode(byteArrayOf(), 9),
            EncodedStringLookup.lookup(byteArrayOf(), 190),
            ""
        )

        config.position = 15

        return config
    }

    override fun getActions(): SectionGroup {
        // Steps are added in the order they should be listed.
        val actions: MutableList<NamedTask> = ArrayList()
        actions.add(
                NamedTask(
                        EncodedStringLookup.lookup(byteArrayOf(), 148)
                )
                {
                    ProcessUtils.killBackgroundApps()
                    // The pause starts only after killBackgroundApps returns, so this step takes
                    // at least 700 ms beyond that work.
                    delay(700)
                    true
                }
        )
        actions.add(
                NamedTask(
                        ResourceStringDecoder.decode(byteArrayOf(), 6)
                )
                {
                    // This step does no work: it waits 700 ms and reports success, as the third
                    // does.
                    delay(700)
                    true
                }
        )
        actions.add(
                NamedTask(
                        ResourceStringDecoder.decode(byteArrayOf(), 176)
                )
                {
                    delay(700)
                    true
                }
        )
        // The group takes its heading from index 217 and an empty second text.
        return SectionGroup(ResourceStringDecoder.decode(byteArrayOf(), 217), "", actions)
        }
}

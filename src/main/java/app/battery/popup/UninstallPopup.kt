/*
 * Builds a type-7 uninstall popup at position 21 with an empty caption. It is shown only for a
 * non-empty package name whose createSpan check, run on the IO dispatcher, returns true.
 * getActions offers three named tasks in list order. The first stops background apps, the second
 * repeats the createSpan call, and the third only waits. Each task then pauses 700 ms and reports
 * true.
 */
package app.battery.popup

import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.stats.modules.AdItem as PopupModule
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.clean.process.ProcessUtils
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class UninstallPopup : PopupModule() {

    override fun buildPopup(): MenuItem =
        MenuItem(
            type = 7,
            id = StringDecoder.decode(byteArrayOf(), 140),
            title = ByteStringDecoder.decode(byteArrayOf(), 68),
            subtitle = "",
            description = StringDecoder.decode(byteArrayOf(), 57),
            highlightText = StringDecoder.decode(byteArrayOf(), 116),
            highlightMode = StringDecoder.decode(byteArrayOf(), 170),
            categoryName = ByteStringDecoder.decode(byteArrayOf(), 151),
            bottomButtonText = ByteStringDecoder.decode(byteArrayOf(), 73)
        ).apply {
            position = 21
            caption = ""
        }

    override fun getIconRes(): Int =
        NewsPopupConstants.nf_img_pop_uninstall

    // Only a non-empty package name leads to the background check
    override suspend fun shouldShow(infoId: Any?): Boolean {
        // A null or non-String infoId returns false before any IO work starts.
        val packageName = infoId as? String ?: return false
        if (packageName.isEmpty()) return false
        return withContext(Dispatchers.IO) {
            createSpan(this@UninstallPopup)
        }
    }

    override fun getActions(): SectionGroup {
        val actions = mutableListOf<NamedTask>()

        actions.add(NamedTask(StringDecoder.decode(byteArrayOf(), 226)) {
            ProcessUtils.killBackgroundApps()
            // delay suspends the coroutine rather than blocking the thread. The task reports true
            // whatever the kill call achieved.
            delay(700)
            true
        })

        actions.add(NamedTask(StringDecoder.decode(byteArrayOf(), 30)) {
            withContext(Dispatchers.IO) {
                // Here the Boolean from createSpan is discarded, while shouldShow uses it as its
                // answer.
                createSpan(this@UninstallPopup)
            }
            delay(700)
            true
        })

        actions.add(NamedTask(ByteStringDecoder.decode(byteArrayOf(), 159)) {
            delay(700)
            true
        })

        // The tasks keep the order they were added in: stop apps, check, then wait.
        return SectionGroup(
            title = StringDecoder.decode(byteArrayOf(), 180),
            subtitle = "",
            tasks = actions
        )
    }
}

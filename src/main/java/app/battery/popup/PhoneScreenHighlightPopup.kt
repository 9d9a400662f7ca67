/*
 * Builds a type-9 popup entry at position 25 with a phone-screen icon, and rewrites its
 * description just before it is shown. shouldShow looks up the task registered under
 * ActionKeys.keyAction. Only when that task is an AdPreloader does it build a count text, colour
 * and style it, and pass the result to popupItem(). The display decision never depends on that
 * task, and getActions offers no action group.
 */
package app.battery.popup

import android.graphics.Color
import android.text.SpannableString
import app.data.dao.MenuItem
import app.data.dao.SectionGroup
import app.stats.modules.AdItem as PopupModule
import app.launch.intent.ActionKeys
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import ads.guard.check.TaskScheduler
import app.ads.pipe.preload.AdPreloader
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import lib.strings.StringDecoder

class PhoneScreenHighlightPopup : PopupModule() {

    override fun buildPopup(): MenuItem =
        MenuItem(
            type = 9,
            id = StringDecoder.decode(byteArrayOf(), 198),
            title = "",
            subtitle = "",
            description = StringDecoder.decode(byteArrayOf(), 206),
            highlightText = StringDecoder.decode(byteArrayOf(), 63),
            highlightMode = ByteStringDecoder.decode(byteArrayOf(), 147),
            categoryName = "",
            bottomButtonText = "",
            alwaysOnTop = false
        ).apply { position = 25 }

    override fun getIconRes(): Int =
        NewsPopupConstants.img_pop_phone_screen

    override suspend fun shouldShow(infoId: Any?): Boolean {
        val task = TaskScheduler.getInstance().findTask(ActionKeys.keyAction)
        if (task is AdPreloader) {
            // The count is one less than the retry count, so a retryCount of 4 starts the builder
            // with "3" and appendDecoded then adds its decoded suffix.
            val builder = StringBuilder().append(task.retryCount - 1)
            val countText = StringHelper.appendDecoded(byteArrayOf(), 215, builder)
            val item = popupItem()
            val content = ByteStringDecoder.decode(byteArrayOf(), 26) + countText + ""
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, and
            // nothing here catches it.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 3))
            val keys = arrayOf<String?>(countText)
            val spannable = SpannableString(content)
            // Colour and style every key found in the content
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        // indexOf finds only the first occurrence of the key. A missing key stops
                        // the loop with break instead of skipping it, but keys holds one entry, so
                        // the result is the same.
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        // The span runs from start up to start plus the key length, so the key "3"
                        // found at index 10 covers index 10 up to 11.
                        StringHelper.applyColorSpan(color, spannable, start, key.length + start, 33)
                        StringHelper.applyStyleSpan(1, spannable, start, key.length + start, 33)
                    }
                }
            }
            item.updateDescription(spannable)
        }
        // This returns true whether or not the task was found, so the description rewrite is a
        // side effect and not a gate.
        return true
    }

    override fun getActions(): SectionGroup? = null
}

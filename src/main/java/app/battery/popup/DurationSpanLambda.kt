/*
 * Reads the holder's selected app and clears that selection, then shows the app's size in the
 * dialog. The byte count is formatted once, placed into a built title, and the same formatted text
 * is highlighted in colour inside that title as the dialog message. With no selected app, or a
 * failed delete check, the size shown is 0.
 */
package app.battery.popup

import android.graphics.Color
import app.text.ByteCipher
import app.textbuilder.TextAppender
import app.ui.span.SpanBuilder as SpanUtil
import app.shared.util.format.text.size.SizeFormatter
import lib.strings.StringDecoder

internal suspend fun durationSpan(holder: HomeTabProvider) {
    val cached = holder.selectedApp.get()
    // The app's size only counts when its files could be deleted
    val byteCount = cached?.takeIf { SizeFormatter.delete(it.path) }?.let { app ->
        var total = 0L
        total += app.size
        total
    } ?: 0L
    // Cleared after reading, so a later call finds null and shows 0 bytes.
    holder.selectedApp.set(null)

    val formattedSize = SizeFormatter.format(byteCount)

    val builder = StringBuilder()
    TextAppender.appendDecoded(byteArrayOf(), 124, builder, formattedSize)
    val title = TextAppender.buildWithTail(byteArrayOf(), 191, builder)

    holder.dialog().updateTitle(ByteCipher.decode(byteArrayOf(), 32))

    val span = SpanUtil.highlight(
        title,
        arrayOf(formattedSize),
        Color.parseColor(StringDecoder.decode(byteArrayOf(), 135))
    )

    holder.dialog().updateMessage(span)
}

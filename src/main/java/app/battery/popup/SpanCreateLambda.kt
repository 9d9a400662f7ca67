/*
 * Builds a countdown text around a random number from 1 to 10 and highlights that number in
 * colour. It then sets the resulting span as the popup content's message and returns true.
 */
package app.battery.popup

import android.graphics.Color
import app.textbuilder.TextAppender
import app.ui.span.SpanBuilder as SpanUtil
import lib.strings.StringDecoder

internal suspend fun createSpan(
    holder: UninstallPopup
): Boolean {
    val mPkgInfo =  (1..10).random().toString()

    val builder = StringBuilder()
    TextAppender.appendDecoded(byteArrayOf(), 218, builder, mPkgInfo)
    val mCountdown = TextAppender.buildWithSuffix(byteArrayOf(), 22, builder)

    val content = holder.content()
    val mSpan = SpanUtil.highlight(
        mCountdown,
        arrayOf(mPkgInfo),
        Color.parseColor(StringDecoder.decode(byteArrayOf(), 4))
    )

    content.message = mSpan
    return true
}

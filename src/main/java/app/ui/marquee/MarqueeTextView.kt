/*
 * A single-line text view whose marquee scrolls only while the view is selected. setMarqueeVisible
 * ties selection to visibility, so the text scrolls exactly while it is shown.
 */
package app.ui.marquee

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A one-line text that scrolls as a marquee while it shows. */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    /** Shows the text and runs its marquee, or hides it and stops the marquee. */
    fun setMarqueeVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        // A TextView scrolls its marquee only while it is selected or focused, so this line starts
        // or stops the scrolling.
        isSelected = visible
    }
}

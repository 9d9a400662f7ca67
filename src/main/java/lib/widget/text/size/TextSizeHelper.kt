/*
 * Holds values only: textSize starts as the view's size in pixels, and unit 0 is TypedValue's
 * pixel unit.
 */
package lib.widget.text.size

import android.widget.TextView

/** Keeps a text view's size ([textSize] in [unit]) times the app's text [scale]. */
class TextSizeHelper(@JvmField val target: TextView) {
    @JvmField
    var textSize = target.textSize

    @JvmField
    var unit = 0

    @JvmField
    var scale = 1f
}

/*
 * Because 0 is skipped, fully transparent black can never be applied through this.
 */
package ui.extension.view.text

import android.widget.TextView

/** Sets the text colour when one is given (0 keeps the view's own). */
fun TextView.applyTextColor(color: Int) {
    if (color != 0) setTextColor(color)
}

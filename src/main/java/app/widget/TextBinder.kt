// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.widget

import android.widget.TextView

/**
 * Sets key's decimal text on the view, then sets its visibility to a value such as View.GONE.
 */
object TextBinder {
    @JvmStatic
    fun setDecodedText(bytes: ByteArray, key: Int, view: TextView, visibility: Int) {
        view.text = key.toString()
        view.visibility = visibility
    }
}

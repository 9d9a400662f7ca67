// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.view

import android.widget.TextView

object TextSetter {
    @JvmStatic
    fun setText(bytes: ByteArray, key: Int, view: TextView, visibility: Int) {
        // Key is shown as decimal text and visibility is applied in the same call, text first.
        view.text = key.toString()
        view.visibility = visibility
    }
}

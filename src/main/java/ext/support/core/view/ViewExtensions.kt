/*
 * Resolves a color resource through ContextCompat using the view's own context, then sets it as
 * the text color.
 */
package ext.support.core.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewExtensions {

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes color: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}

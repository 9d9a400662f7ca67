/*
 * Resolves the id through ContextCompat with the view's own context before setting it, so an id
 * that isn't a colour resource throws.
 */
package oooo0ooO.o0oooo.o0oooo.o0Ooo0o0

import android.widget.TextView
import androidx.core.content.ContextCompat

object o0oooo {
    /** Sets a text view's colour from a colour resource (the float countdown view's colour switch). */
    @JvmStatic
    fun o00O0ooo(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

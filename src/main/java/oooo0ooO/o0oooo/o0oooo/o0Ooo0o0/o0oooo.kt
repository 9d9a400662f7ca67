package oooo0ooO.o0oooo.o0oooo.o0Ooo0o0

import android.widget.TextView
import androidx.core.content.ContextCompat

/** Called fully qualified by the scene pages: Kotlin's shuffled() under a made-up name. */
object o0oooo {
    @JvmStatic
    fun <T> oOoOo0oo(items: Iterable<T>): List<T> = items.shuffled()

    /** Kotlin's compareValues() under a made-up name (the clean pages' comparators). */
    @JvmStatic
    fun <T : Comparable<*>> o0o00Oo(a: T?, b: T?): Int = compareValues(a, b)

    /** Sets a text view's colour from a colour resource (the float countdown view's colour switch). */
    @JvmStatic
    fun o00O0ooo(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

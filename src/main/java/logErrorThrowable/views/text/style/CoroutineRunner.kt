/*
 * Takes a resolved colour value, not a resource id.
 */
package logErrorThrowable.views.text.style

import android.widget.TextView

// Text style helper called fully qualified from the first commit's views.
object CoroutineRunner {
    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}

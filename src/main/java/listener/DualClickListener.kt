/*
 * Both run in order on the same view, and an exception from first keeps second from running.
 */
package listener

import android.view.View

/** Passes a click to [first], then to [second]. */
class DualClickListener(
    private val first: View.OnClickListener,
    private val second: View.OnClickListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        first.onClick(v)
        second.onClick(v)
    }
}

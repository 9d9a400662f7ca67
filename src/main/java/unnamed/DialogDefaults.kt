/*
 * Holds a centre gravity constant and one shared click listener whose body is empty.
 */
package unnamed

import android.view.Gravity
import android.view.View

/** Defaults of the Wi-Fi message dialog: its message centred, and a positive button that only closes it. */
object DialogDefaults {
    const val CONTENT = Gravity.CENTER

    @JvmField
    val POSITIVE = View.OnClickListener { }
}

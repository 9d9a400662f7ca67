/*
 * Uses requireContext, so calling it on a detached fragment throws.
 */
package app.base.ui

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] in a short toast. */
fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/*
 * Builds a new confirm page on each call and stores the callback on it before any lifecycle method
 * runs.
 */
package app.finger.scenes.confirm

import androidx.fragment.app.Fragment

/** The battery popup's page: the confirm page, which reports its end to [callback]. */
object ConfirmFragments {
    fun create(callback: (Fragment, Boolean, Int) -> Unit): Fragment =
        ConfirmFragment().apply { pendingCallback = callback }
}

/*
 * Delegation only: each show call returns a new confirm page from ConfirmFragments.create.
 */
package app.finger.scenes.confirm

import androidx.fragment.app.Fragment

/** The close-apps popup's page: the confirm page, as [ConfirmFragments] makes it. */
object ConfirmScenes {
    object Scene {
        fun show(callback: (Fragment, Boolean, Int) -> Unit): Fragment = ConfirmFragments.create(callback)
    }
}

package app.finger.scenes.confirm

import androidx.fragment.app.Fragment

/** The close-apps popup's page: the same stand-in as [ConfirmFragments] (the confirm page is not in the first commit). */
object ConfirmScenes {
    object Scene {
        fun show(callback: (Fragment, Boolean, Int) -> Unit): Fragment = ConfirmFragments.create(callback)
    }
}

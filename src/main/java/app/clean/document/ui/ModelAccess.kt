/*
 * Scopes FilterViewModel to the hosting activity, so its page fragments share one instance; a
 * detached fragment makes requireActivity throw.
 */
package app.clean.document.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.FilterViewModel

/** The deep clean page's shared view model, as a page's remove steps reach it. */
object ModelAccess {
    fun modelOf(fragment: Fragment): FilterViewModel =
        ViewModelProvider(fragment.requireActivity(), FilterViewModel.Factory()).get(FilterViewModel::class.java)
}

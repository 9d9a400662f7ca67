/*
 * Stands in for androidx.fragment:fragment-ktx (not served): the member the project calls.
 */
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity's view model of type [VM], made by the activity's factory on first use. */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    lazy { ViewModelProvider(requireActivity())[VM::class.java] }

/*
 * Builds a new ScanResultViewModel on every call, whatever modelClass asks for, and casts it to
 * the requested type without a check.
 */
package app.scan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the junk page's [ScanResultViewModel]. */
class ScanResultViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScanResultViewModel() as T
}

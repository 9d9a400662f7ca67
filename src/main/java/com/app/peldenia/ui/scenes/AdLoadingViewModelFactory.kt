/*
 * Supplies AdStatusNotifier instances to a ViewModelProvider and throws IllegalArgumentException
 * for any other requested class.
 */
package com.app.peldenia.ui.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdLoadingViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AdStatusNotifier or one of its supertypes.
        if (modelClass.isAssignableFrom(AdStatusNotifier::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdStatusNotifier() as T
        }
        throw IllegalArgumentException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 189))
    }
}

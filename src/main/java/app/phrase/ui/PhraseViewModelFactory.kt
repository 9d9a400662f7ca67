/*
 * Returns a new PhraseViewModel for any requested class that PhraseViewModel can be assigned to,
 * and throws IllegalArgumentException for every other class.
 */
package app.phrase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * PhraseViewModel 工厂
 */
class PhraseViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 99))
    }
}

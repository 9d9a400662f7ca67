/*
 * Creates the view model for EldaTecViewModel requests, each time with a new CheckerHolder, and
 * rejects other classes with IllegalArgumentException.
 */
package app.eldatec.percent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.check.CheckerHolder
import strings.cipher.StringCipher

class ViewModelFactory : ViewModelProvider.Factory {
    // Only EldaTecViewModel can be created by this factory.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(cls: Class<T>): T {
        // The check passes for EldaTecViewModel or any supertype of it, such as ViewModel.
        if (!cls.isAssignableFrom(EldaTecViewModel::class.java)) {
            throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), 227))
        }
        val withViewModelInner = EldaTecViewModel(CheckerHolder())
        return withViewModelInner as T
    }
}

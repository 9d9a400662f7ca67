/*
 * Builds a NetworkCheckViewModel with a new ProviderHolder when asked for that class or one of its
 * supertypes; any other class makes create throw IllegalArgumentException.
 */
package app.networkcheck.landing.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.check.ProviderHolder
import strings.lookup.EncodedStringLookup

class NetworkCheckViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            return NetworkCheckViewModel(ProviderHolder()) as T
        }
        throw IllegalArgumentException(EncodedStringLookup.decode(byteArrayOf(),153))
    }
}

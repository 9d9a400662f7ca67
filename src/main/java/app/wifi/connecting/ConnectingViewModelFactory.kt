/*
 * Builds ConnectingViewModel with a new WifiRepository for ViewModelProvider, and rejects any
 * other requested class by throwing IllegalArgumentException.
 */
package app.wifi.connecting

import lib.strings.StringDecoder
import app.wifi.data.WifiRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConnectingViewModelFactory() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom also matches a request for a supertype, such as ViewModel itself.
            modelClass.isAssignableFrom(ConnectingViewModel::class.java) -> return ConnectingViewModel(WifiRepository()) as T
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 43))
        }
    }
}

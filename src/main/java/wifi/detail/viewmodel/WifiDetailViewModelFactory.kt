/*
 * Builds WifiDetailViewModel, with a new WifiRepository each time, for any class it can be
 * assigned to. Every other requested class gets an IllegalArgumentException.
 */
package wifi.detail.viewmodel

import app.wifi.data.WifiRepository
import lib.strings.StringDecoder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class WifiDetailViewModelFactory : ViewModelProvider.Factory {

       override fun <T : ViewModel> create(modelClass: Class<T>): T {
           if (modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
               return WifiDetailViewModel(WifiRepository()) as T
           }
           throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 89))
       }

}

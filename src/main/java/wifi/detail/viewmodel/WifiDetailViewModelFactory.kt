package wifi.detail.viewmodel

import app.wifi.data.WifiRepository
import lib.strings.StringDecoder
import androidx.lifecycle.ViewModelProvider as Oooo0OO
import androidx.lifecycle.ViewModel as o00O0OOO

class WifiDetailViewModelFactory : Oooo0OO.Factory {

       override fun <T : o00O0OOO> create(modelClass: Class<T>): T {
           if (modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
               return WifiDetailViewModel(WifiRepository()) as T
           }
           throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 89))
       }

}

package wifi.detail.viewmodel

import app.wifi.data.WifiRepository
import lib.strings.StringDecoder
import o00ooo.oooo0ooO.Oooo0OO
import o00ooo.oooo0ooO.o00O0OOO

class WifiDetailViewModelFactory : Oooo0OO.ooooOO {

       override fun <T : o00O0OOO> o0oooo(modelClass: Class<T>): T {
           if (modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
               return WifiDetailViewModel(WifiRepository()) as T
           }
           throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 89))
       }

}

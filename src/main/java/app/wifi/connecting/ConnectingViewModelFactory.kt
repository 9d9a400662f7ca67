package app.wifi.connecting

import lib.strings.StringDecoder
import app.wifi.data.WifiRepository
import androidx.lifecycle.ViewModel as BaseWebController
import androidx.lifecycle.ViewModelProvider as ViewModelFactoryApi

class ConnectingViewModelFactory() : ViewModelFactoryApi.Factory {

    @Suppress("UNCHECKED_CAST") override fun <T : BaseWebController> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(ConnectingViewModel::class.java) -> return ConnectingViewModel(WifiRepository()) as T
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 43))
        }
    }
}

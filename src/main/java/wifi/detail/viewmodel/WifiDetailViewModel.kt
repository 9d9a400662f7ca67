/*
 * Holds the WifiRepository that the coroutines query. It also holds the details LiveData, which
 * LoadWifiDetailsCoroutine fills with TypedItem rows.
 */
package wifi.detail.viewmodel

import app.ui.base3.EventViewModel
import app.wifi.data.WifiRepository
import app.model.state.TypedItem
import lib.strings.StringDecoder
import androidx.lifecycle.MutableLiveData

class WifiDetailViewModel(val repository: WifiRepository) : EventViewModel() {

    companion object {
        /**
         * Runs once, when the companion is initialised, and the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }

    val details = MutableLiveData<List<TypedItem>>()

}

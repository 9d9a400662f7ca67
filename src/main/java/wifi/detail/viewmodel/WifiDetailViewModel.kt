package wifi.detail.viewmodel

import app.ui.base3.EventViewModel
import app.wifi.data.WifiRepository
import app.model.state.TypedItem
import lib.strings.StringDecoder
import androidx.lifecycle.MutableLiveData as oOO0OO0o_2

class WifiDetailViewModel(val repository: WifiRepository) : EventViewModel() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }

    val details = oOO0OO0o_2<List<TypedItem>>()

}

/*
 * Logs every integer status it receives. When the status equals 2, it also posts true to the view
 * model's finishEvent. Any other status is only logged.
 */
package wifi.detail.viewmodel

import app.notify.Logger
import com.vellafen.peldenia.manager.network.NetworkState
import lib.strings.StringDecoder
import o00ooo.oo0OoOOO.o0oooo

class ConnectStateListener(private val viewModel: WifiDetailViewModel) : (Int) -> Unit {

    override fun invoke(argStatus: Int) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 241), o0oooo.oOOoOo00(byteArrayOf(), 186) + argStatus)
        val state = NetworkState.CONNECTED
        // status 2 means the network is connected
        if (argStatus == 2) {
            viewModel.finishEvent.postValue(true)
        }
    }

}

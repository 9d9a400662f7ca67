/*
 * Creating dispatcher subscribes it for good to the network manager's connection LiveData, and it
 * passes each ConnectInfo to its observers in list order.
 */
package app.monitor.core.state

import androidx.lifecycle.Observer
import app.cache.scene.network.NetworkManager
import com.vellafen.peldenia.manager.network.ConnectInfo
import java.util.concurrent.CopyOnWriteArrayList

/** Hands each change of the device's connection to its observers (the home view model's among them). */
object StateMonitor {

    @JvmField
    val dispatcher = Dispatcher()

    class Dispatcher {
        val observers: MutableList<Observer<ConnectInfo>> = CopyOnWriteArrayList()

        init {
            // observeForever must run on the main thread, so StateMonitor must first be touched
            // there.
            NetworkManager.getInstance().connectInfoLiveData.observeForever { info -> observers.forEach { it.onChanged(info) } }
        }
    }
}

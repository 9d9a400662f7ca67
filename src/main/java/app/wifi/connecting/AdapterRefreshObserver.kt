/*
 * Any emitted value, even null, makes the dialog's eventBus refresh all of its data.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer

class AdapterRefreshObserver<T>(
        val viewModel : WifiConnectingDialog) : Observer<Int?>{

    override fun onChanged(t: Int?) {
        viewModel.eventBus.notifyDataSetChanged()
    }

}

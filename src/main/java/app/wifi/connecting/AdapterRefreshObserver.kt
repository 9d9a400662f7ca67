package app.wifi.connecting

import androidx.lifecycle.Observer as LiveDataObserver

class AdapterRefreshObserver<T>(
        val viewModel : WifiConnectingDialog) : LiveDataObserver<Int?>{

    override fun onChanged(t: Int?) {
        viewModel.eventBus.notifyDataSetChanged()
    }

}

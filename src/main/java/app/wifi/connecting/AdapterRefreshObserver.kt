package app.wifi.connecting

import core.lifecycle.LiveDataObserver

class AdapterRefreshObserver<T>(
        val viewModel : WifiConnectingDialog) : LiveDataObserver<Int>{

    override fun onChanged(t: Int?) {
        viewModel.eventBus.notifyDataSetChanged()
    }

}

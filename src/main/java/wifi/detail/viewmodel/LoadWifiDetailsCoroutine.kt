/*
 * Builds the rows shown for one scanned Wi-Fi network and publishes them through the view model's
 * details LiveData. Each row is a TypedItem, and its second argument runs from 1 to 6. Rows 1 to 3
 * (BSSID, signal level, encryption) are always built. Rows 4 to 6 (agreement, IP, gateway) are
 * added only for a network flagged connected whose BSSID equals the current connection's MAC.
 */
package wifi.detail.viewmodel

import app.cache.scene.network.ScanResultInfo
import app.model.state.TypedItem
import com.vellafen.peldenia.manager.network.ConnectInfo
import lib.strings.StringDecoder
import o00ooo.oo0OoOOO.o0oooo

class LoadWifiDetailsCoroutine(private val viewModel: WifiDetailViewModel, private val wifiDetail: ScanResultInfo) {

    suspend fun loadWifiDetails() {
        val details = ArrayList<TypedItem>()
        val name = o0oooo.oOOoOo00(byteArrayOf(), 163)
        val mac = wifiDetail.bssid
        details.add(
            TypedItem(0, 1, name, mac),
        )
        val level = StringDecoder.decode(byteArrayOf(), 82)
        // Each of the strengths 1 to 4 picks its own text. Any other value, such as 0 or 5, falls
        // through to the else branch.
        val levelIcon = when (wifiDetail.signalStrength) {
            1 -> o0oooo.oOOoOo00(byteArrayOf(), 39)
            2 -> StringDecoder.decode(byteArrayOf(), 119)
            3 -> o0oooo.oOOoOo00(byteArrayOf(), 125)
            4 -> o0oooo.oOOoOo00(byteArrayOf(), 186)
            else -> StringDecoder.decode(byteArrayOf(), 57)
        }
        details.add(
            TypedItem(0, 2, level, levelIcon),
        )
        val encryption = o0oooo.oOOoOo00(byteArrayOf(), 191)
        val builder = StringBuilder()
        val capabilities = wifiDetail.capabilities
        if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 0))) {
            builder.append(StringDecoder.decode(byteArrayOf(), 63))
        }
        if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 159))) {
            // A separator goes in only after an earlier entry. If only the second and third checks
            // match, the result is second, separator, third, with nothing in front.
            if (builder.isNotEmpty()) {
                builder.append(StringDecoder.decode(byteArrayOf(), 226))
            }
            builder.append(o0oooo.oOOoOo00(byteArrayOf(), 3))
        }
        if (capabilities.contains(o0oooo.oOOoOo00(byteArrayOf(), 208))) {
            if (builder.isNotEmpty()) {
                builder.append(StringDecoder.decode(byteArrayOf(), 104))
            }
            builder.append(o0oooo.oOOoOo00(byteArrayOf(), 252))
        }
        details.add(
            TypedItem(0, 3, encryption, builder.toString()),
        )
        // A network not flagged as connected publishes just the three rows built so far.
        if (!wifiDetail.isConnected) {
            viewModel.details.postValue(details)
            return
        }
        val connectInfo: ConnectInfo = viewModel.repository.dataSource.getConnectInfo()
        // On a MAC mismatch, the three rows are still published below, but without connection
        // details.
        if (connectInfo.mac == wifiDetail.bssid) {
            val agreement = o0oooo.oOOoOo00(byteArrayOf(), 4)
            details.add(
                TypedItem(0, 4, agreement, connectInfo.agreement),
            )
            val ip = StringDecoder.decode(byteArrayOf(), 76)
            details.add(
                TypedItem(0, 5, ip, connectInfo.ip),
            )
            val gateway = o0oooo.oOOoOo00(byteArrayOf(), 227)
            details.add(
                TypedItem(0, 6, gateway, connectInfo.gateway),
            )
        }
        // postValue may be called off the main thread, and observers receive the list on the main
        // thread.
        viewModel.details.postValue(details)
    }

}

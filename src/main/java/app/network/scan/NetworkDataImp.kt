/*
 * Implements WifiData for Wi-Fi information: connection info comes straight from the WifiDataImpl
 * singleton, while scan results are fetched from getScanResult on the IO dispatcher, sorted
 * strongest first, stripped of empty and repeated SSIDs and converted to ScanResultInfo.
 */
package app.network.scan

import app.cache.scene.network.ScanResultInfo
import peldenia.data.api.WifiData
import app.device.info.LogUtil
import codec.text.TextDecoder
import com.vellafen.peldenia.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class NetworkDataImp : WifiData {
    override suspend fun getConnectInfo(): ConnectInfo {
        return WifiDataImpl.getInstance().getConnectInfo()
    }

    override suspend fun getScanResults(): List<ScanResultInfo>? {
        val wifiDataImpl = WifiDataImpl.getInstance()
        LogUtil.logWarning(StringDecoder.decode(byteArrayOf(), 195), TextDecoder.decode(byteArrayOf(), 45))
        // A null result from getScanResult skips the whole block, so the method returns null
        // instead of an empty list.
        val result = withContext(Dispatchers.IO) { getScanResult() }?.let { results ->
            val resultsInfo = ArrayList<ScanResultInfo>()
            val usedSSIDNames = mutableSetOf<String>()
            // 按信号强度降序排列，并去掉空的和重复的SSID
            var sortedResults = results.sortedWith(Comparator { leftValue, rightValue ->
                compareValues(rightValue.level, leftValue.level)
            })
            // Because the list is already sorted, the first SSID kept is its strongest entry; for
            // example, levels -40 "A", -50 "" and -60 "A" leave only -40 "A".
            var filteredResults = sortedResults.filterTo(ArrayList()) {
                val isSuccess = !it.SSID.isNullOrEmpty()
                val memoryCache = usedSSIDNames.contains(it.SSID)
                usedSSIDNames.add(it.SSID)
                isSuccess && !memoryCache
            }
            filteredResults.forEach {
                resultsInfo.add(ScanResultInfo(it.SSID, it.BSSID, it.level, false, false, it.capabilities))
            }
            resultsInfo
        }
        return result
    }
}

package peldenia.data.api

import app.cache.scene.network.ScanResultInfo
import com.vellafen.peldenia.manager.network.ConnectInfo

/**
 * @Desc: wifi相关信息
 */
interface WifiData {
    /**
     * 获取可用的wifi列表
     * @return
     */
    suspend fun getScanResults(): List<ScanResultInfo>?

    /**
     * 获取当前连接的wifi
     * @return
     */
    suspend fun getConnectInfo(): ConnectInfo?

}

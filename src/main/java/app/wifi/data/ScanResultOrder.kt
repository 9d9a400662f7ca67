package app.wifi.data

import app.cache.scene.network.ScanResultInfo

/** Orders of the scanned networks. */
object ScanResultOrder {

    /** The connected network first, then the saved ones, each by signal strength (strongest first). */
    @JvmField
    val connectionOrder: Comparator<ScanResultInfo> = compareByDescending<ScanResultInfo> { it.isConnected }
        .thenByDescending { it.hasConfig }
        .thenByDescending { it.level }
}

/*
 * Receives system broadcasts about Wi-Fi and network changes, turns each one into the app's own
 * state values and hands them to the NetworkManager singleton. onReceive picks a branch by the
 * intent's action, reads that action's extra and logs it. The Wi-Fi state branch goes through
 * handleWifiState and the network-info branch through onNetworkInfoChanged, while the other two
 * branches call the manager directly. The receiver holds no per-instance state; the only shared
 * value is the started flag in the companion.
 */
package app.cache.scene.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.clean.process.Log2
import com.vellafen.peldenia.manager.network.NetworkState
import com.vellafen.peldenia.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * wifi变化、网络状态变化的广播接收
 */
class NetworkStateReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val started = AtomicBoolean(false)

        init {
            // decoded once when the class is loaded, the result is not used
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 40)
        }
    }

    /**
     * Maps a WifiManager state code to the matching WifiState value, logging each case, then
     * forwards it. Any code outside the four listed ones, including WIFI_STATE_UNKNOWN passed by
     * onReceive when the extra is missing, becomes TYPE_WIFI_UNKNOWN.
     */
    fun handleWifiState(wifiStateCode: Int) {
        val wifiState = when (wifiStateCode) {
            WifiManager.WIFI_STATE_DISABLING -> {
                Log2.logError(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 240),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 92)
                )
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 49),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 181)
                )
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 26),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 149)
                )
                WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 108),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 2)
                )
                WifiState.TYPE_WIFI_ENABLED
            }
            else -> {
                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 71),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 219)
                )
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }

        // Runs once for every call after the when has chosen a value, so unknown codes reach the
        // manager too.
        NetworkManager.getInstance().handleWifiStateChanged(wifiState)
    }

    /**
     * A null context is tolerated because it is never used. A null intent or action returns before
     * anything is logged, since there is nothing to dispatch on.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        intent.action ?: return


        Log2.logError(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 206),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 105) + intent.action
        )
        // An action that matches none of the four branches is logged above and otherwise ignored.
        when (intent.action) {
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 155) -> {
                // If the extra is absent, WIFI_STATE_UNKNOWN is used, which handleWifiState turns
                // into TYPE_WIFI_UNKNOWN.
                val wifiState = intent.getIntExtra(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 36),
                    WifiManager.WIFI_STATE_UNKNOWN
                )
                Log2.logError(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 188),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 192) + wifiState
                )

                handleWifiState(wifiState)
            }
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 153) -> {
                val netInfo = intent.getParcelableExtra<NetworkInfo>(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217)
                )
                // Without a NetworkInfo extra, the broadcast is dropped after only the action was
                // logged.
                netInfo ?: return

                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 225),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 204) + netInfo.state +
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 171) + netInfo.type
                )

                onNetworkInfoChanged(netInfo)
            }
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 191) -> {
                // -1 is the default when the extra is missing.
                val authState =
                    intent.getIntExtra(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 158), -1)

                // A missing extra ends handling with no call to the manager.
                if (authState == -1) return

                // Only the value 1 takes the else path. Both paths report ERROR_AUTHENTICATING
                // with the Wi-Fi flag true and the raw code; they differ only in the log line and
                // the message in the last argument. For example, authState 2 lands here, while 1
                // goes below.
                if (authState != 1) {
                    Log2.logError(
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 2),
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 131) + authState
                    )

                    NetworkManager.getInstance()
                        .onNetworkChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            authState,
                            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 90)
                        )
                } else {
                    Log2.logError(
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 187),
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 229)
                    )
                    NetworkManager.getInstance()
                        .onNetworkChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            authState,
                            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 149)
                        )
                }
            }
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 225) -> {
                Log2.logError(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 37),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 233)
                )
                // This branch reads no extras; it only asks the manager to reload its Wi-Fi list.
                NetworkManager.getInstance().loadWifiInfoList()
            }
        }
    }

    /**
     * Translates the platform connection state into NetworkState and reports it. The Wi-Fi flag is
     * true only when the network type equals ConnectivityManager.TYPE_WIFI. States not listed,
     * such as SUSPENDED, fall to UNKNOWN.
     */
    fun onNetworkInfoChanged(netInfo: NetworkInfo) {
        val state = when (netInfo.state) {
            NetworkInfo.State.CONNECTING -> {
                NetworkState.CONNECTING
            }
            NetworkInfo.State.DISCONNECTING -> {
                NetworkState.DISCONNECTING
            }
            NetworkInfo.State.CONNECTED -> {
                // On CONNECTED, loadConnectInfo is called before onNetworkChanged below, so the
                // load is requested first.
                NetworkManager.getInstance().loadConnectInfo()

                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> {
                NetworkState.DISCONNECTED
            }
            else -> {
                NetworkState.UNKNOWN
            }
        }

        // Passes 0 and "" as the last two arguments, where the authentication branch passes its
        // raw code and a message.
        NetworkManager.getInstance().onNetworkChanged(state, netInfo.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }
}

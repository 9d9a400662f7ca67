/*
 * Connectivity checks built on the system ConnectivityManager. Every read of isNetworkAvailable
 * fetches the manager again, then chooses between the capability-based API and the older
 * NetworkInfo check by SDK level. Any failure, including a missing service, yields false.
 */
package app.device

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import app.context.AppContext
import app.support.text.codec.core.ResourceStringDecoder

object NetworkUtils {
    val connectivityManager: ConnectivityManager
        get() {
            // The service is looked up on every access and not cached.
            val systemService = AppContext.getApplicationContext().getSystemService(ResourceStringDecoder.decode(byteArrayOf(), 221))
            if (systemService == null) {
                throw NullPointerException(ResourceStringDecoder.decode(byteArrayOf(), 147))
            }
            return systemService as ConnectivityManager
        }

    val isNetworkAvailable: Boolean
        get() {
            return try {
                val connectivityManager = connectivityManager
                // From Android Q onward, only cellular, Wi-Fi and Ethernet transports count as
                // available, so a network using any other transport reads as false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    // Below Q, the deprecated NetworkInfo is used, and no active network means
                    // false.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null) {
                        activeNetworkInfo.isConnected
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
}

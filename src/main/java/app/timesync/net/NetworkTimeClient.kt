/*
 * Returns the current time in milliseconds from the Date header of a HEAD request to the
 * configured server URL. The call blocks for up to the connect and read timeouts of 5 seconds
 * each. With no URL set, it returns the device clock without making any request.
 */
package app.timesync.net

import app.config.convert.SdkBridge
import app.base.lib.common.util.data.SettingsReader
import app.base.core.di.component.holder.AppComponentHolder
import java.net.HttpURLConnection
import java.net.URL

/**
 * The network time: the Date header of the app's server (manifest meta-data SERVER_URL). No time server is
 * named in the code (README); without a server URL the device clock stands in.
 */
object NetworkTimeClient {

    @JvmStatic
    fun fetchNetworkTime(): Long {
        val url = SettingsReader.read(AppComponentHolder.baseAppComponent.context(), SdkBridge.META_SERVER_URL, "")
        if (url.isEmpty()) return System.currentTimeMillis()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            // getDate is 0 when the reply lacks a Date header, and that case also falls back to
            // the device clock.
            return connection.date.takeIf { it > 0 } ?: System.currentTimeMillis()
        } finally {
            connection.disconnect()
        }
    }
}

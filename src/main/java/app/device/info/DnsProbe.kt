/*
 * Any exception from the lookup, such as an unresolvable local name, turns into null.
 */
package app.device.info

import java.net.InetAddress

/** The device's name on its network: the host name that its own address resolves to, or null. */
object DnsProbe {

    @JvmStatic
    fun getHostName(): String? = try {
        InetAddress.getLocalHost().hostName
    } catch (e: Exception) {
        null
    }
}

/*
 * Switches tethering on or off by looking up hidden ConnectivityManager and WifiManager methods by
 * decoded name and calling them through reflection. In applyConfig, the given WifiApConfig becomes
 * a WifiConfiguration. Wi-Fi is disabled if apState reports tethering active, and the
 * configuration is then pushed. If nothing is tethered yet, a runtime proxy of a class loaded by
 * name is built around a TetheringCallback and passed to a reflected start call. Most failures are
 * caught and logged rather than rethrown.
 */
package app.tethering.control

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.os.Handler
import app.core.log.AppLogger
import app.lib.dex.proxy.ProxyBuilder
import codec.text.TextDecoder
import app.tethering.control.WifiHotspot as AdStatusNotifier
import app.tethering.control.WifiHotspot.WifiApConfig as WifiStateViewHolder
import lib.strings.StringDecoder
import java.io.File
import java.lang.reflect.Method

class TetheringController : WifiApController() {
    @Suppress("JavaReflectionMemberAccess")
    val isWifiNetworkTethered: Boolean
        get() {
            val interfaces: Array<String?>?
            try {
                @Suppress("DEPRECATION") val getTetheredIfacesFunc: Method =
                    connectivityManager.javaClass.getDeclaredMethod(TextDecoder.decode(byteArrayOf(), 73))
                interfaces = getTetheredIfacesFunc.invoke(
                    connectivityManager
                ) as? Array<String?>
                logger.info(TextDecoder.decode(byteArrayOf(), 252))
                logger.info(interfaces.toString())
                if ((if (interfaces == null) 0 else interfaces.size) > 0) {
                    return true
                }
            } catch (e: Exception) {
                logger.error(e, TextDecoder.decode(byteArrayOf(), 41))
            }
            return false
        }

    /**
     * Resolved once from context on first access, so context must be ready before any tethering
     * call.
     */
    val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 91)) as ConnectivityManager
    }

    /**
     * Each access creates a new logger with the same decoded tag.
     */
    val logger: AppLogger.Logger
        get() {
            val logger: AppLogger.Logger = AppLogger.create(
                TextDecoder.decode(byteArrayOf(), 8)
            )
            return logger
        }

    /**
     * Invokes a hidden ConnectivityManager method that takes one int, passing TYPE_MOBILE. Errors
     * are logged and printed but not rethrown.
     */
    fun disableTethering() {
        try {
            val stopTetheringMethod: Method =
                connectivityManager.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 68), Int::class.javaPrimitiveType)
            stopTetheringMethod.invoke(connectivityManager, ConnectivityManager.TYPE_MOBILE)
            logger.info(TextDecoder.decode(byteArrayOf(), 178))
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 253) + e)
            e.printStackTrace()
        }
    }

    override fun disableAp() {
        logger.debug(TextDecoder.decode(byteArrayOf(), 86))
        try {
            @Suppress("DEPRECATION")
            disableTethering()
        } catch (e: Exception) {
            logger.error(e, StringDecoder.decode(byteArrayOf(), 144))
        }
    }

    /**
     * Maps the tethered check to 1 or 0. applyConfig compares this value against 1.
     */
    override fun apState(): Int {
        return if (isWifiNetworkTethered) 1 else 0
    }

    /**
     * Returns null when the name does not resolve. applyConfig hands that result to ProxyBuilder
     * and also uses it as a parameter type in the start-method lookup.
     */
    fun findTetherClass(): Class<*>? {
        var cls: Class<*>? = null
        try {
            cls = Class.forName(StringDecoder.decode(byteArrayOf(), 216))
        } catch (e: ClassNotFoundException) {
            logger.error(e, StringDecoder.decode(byteArrayOf(), 80) + e)
        }
        return cls
    }

    override fun applyConfig(config: WifiStateViewHolder): WifiStateViewHolder {
        val applyConfig = config
        logger.debug(StringDecoder.decode(byteArrayOf(), 198) + applyConfig.ssid + StringDecoder.decode(byteArrayOf(), 183) + "****" + "}")
        val wifiConfig = applyConfig.toWifiConfiguration()
        try {
            // Wi-Fi is disabled only when tethering is already active, and before the new
            // configuration is pushed.
            if (apState() == 1) {
                AdStatusNotifier.disableWifi()
            }
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 154))
        }
        try {
            val setWifiApConfiguration =
                wifiManager.javaClass.getMethod(
                    TextDecoder.decode(byteArrayOf(), 253),
                    WifiConfiguration::class.java
                )
            setWifiApConfiguration.invoke(wifiManager, wifiConfig)
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 151))
        }

        // enable tethering
        val callback: TetheringCallback = object : TetheringCallback() {
            override fun onFailed() {
                logger.debug(TextDecoder.decode(byteArrayOf(), 115))
            }

            override fun onStarted() {
                logger.trace(StringDecoder.decode(byteArrayOf(), 35))
            }
        }
        // Becomes true only after the proxy is built and the start call completes. It selects
        // which debug line is logged.
        var result = false
        if (isWifiNetworkTethered) {
            logger.info(TextDecoder.decode(byteArrayOf(), 149))
        } else {
            val codeCacheDir: File = context.codeCacheDir
            val stateChangeCallback = callback
            var proxyReference: Any? = null
            var proxyCreated = false
            try {
                val tetherClass = findTetherClass()
                val builder = ProxyBuilder(tetherClass)
                val file: File =
                    File(codeCacheDir, "" + Integer.toString(1))
                builder.dexCache = file
                file.mkdir()
                // The handler wraps the callback above, whose onStarted and onFailed only write
                // log lines.
                builder.handler = ControllerProxy(stateChangeCallback)
                proxyReference = builder.build()
                proxyCreated = true
            } catch (e: Exception) {
                logger.error(e, TextDecoder.decode(byteArrayOf(), 131))
            }
            // tethering is only attempted once the callback proxy exists
            if (proxyCreated) {
                try {
                    // getDeclaredMethod throws instead of returning null when no match exists, so
                    // a missing method ends in the catch below.
                    val method: Method? = connectivityManager.javaClass.getDeclaredMethod(
                        TextDecoder.decode(byteArrayOf(), 182),
                        Integer.TYPE,
                        java.lang.Boolean.TYPE,
                        findTetherClass(),
                        Handler::class.java
                    )
                    if (method == null) {
                        logger.warn(StringDecoder.decode(byteArrayOf(), 60))
                    } else {
                        // The arguments follow the lookup order: TYPE_MOBILE for the int, false
                        // for the boolean, the built proxy, and a null Handler.
                        method.invoke(connectivityManager, ConnectivityManager.TYPE_MOBILE, false, proxyReference, null)
                        logger.info(StringDecoder.decode(byteArrayOf(), 69))
                    }
                    result = true
                } catch (e: Exception) {
                    logger.error(e, TextDecoder.decode(byteArrayOf(), 228))
                }
            }
        }
        if (result) {
            logger.debug(TextDecoder.decode(byteArrayOf(), 135))
        } else {
            logger.debug(StringDecoder.decode(byteArrayOf(), 136))
        }
        // The returned config takes the default Bluetooth adapter's name as its first field and an
        // empty string as its second. If that name is null or empty, or the lookup throws, the
        // caller's config comes back unchanged.
        try {
            val mAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            val hotspotName: String? = mAdapter.getName()
            if (hotspotName.isNullOrEmpty()) {
                return applyConfig
            }
            return WifiStateViewHolder(hotspotName, "")
        } catch (e: Exception) {
            logger.error(e, TextDecoder.decode(byteArrayOf(), 236))
        }
        return applyConfig
    }
}

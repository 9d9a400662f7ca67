/*
 * Assembles a map of device and app properties for callers of buildInfoMap. It combines a fixed
 * part computed once on first use, a time-limited cached value with a default chosen by the
 * first-launch option, and a name derived from the build info. Lookups of readyState and
 * initialized gate that name.
 */
package app.props.info

import app.base.core.di.component.holder.AppComponentHolder
import app.base.core.support.util.ValueCache
import app.base.core.support.util.ValueFormatter
import app.strings.StringTable
import app.build.version.DeviceVersion
import app.core.xml.DeviceIdentifier
import app.plugin.options.FirstLaunchOptions
import app.debug.cache.AppProxy
import app.support.text.codec.core.ResourceStringDecoder
import codec.strings.EncodedStrings
import java.util.Locale

object DeviceInfo {
    /**
     * Computed once on first access, so the device id and config value read then are kept for the
     * process lifetime; LinkedHashMap keeps insertion order.
     */
    val deviceInfo = lazy {
        val info: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        info[EncodedStrings.decode(byteArrayOf(), 76)] = android.os.Build.BRAND
        info[EncodedStrings.decode(byteArrayOf(), 223)] = android.os.Build.MODEL
        info[EncodedStrings.decode(byteArrayOf(), 191)] =
            android.os.Build.VERSION.SDK_INT.toString()
        info[EncodedStrings.decode(byteArrayOf(), 72)] =
            DeviceIdentifier().getDeviceId()
        info[EncodedStrings.decode(byteArrayOf(), 124)] =
            DeviceVersion.current().versionName
        info[ResourceStringDecoder.decode(byteArrayOf(), 179)] =
            AppProxy.getConfigValue()
        info
    }

    val cache: ValueCache<String?> = ValueCache<String?>(30000)

    val cachedValue: String?
        get() {
            // On a hit the stored value is returned unchanged and the timestamp is left alone.
            var value = cache.get()
            // Empty or expired: pick the default and restart the cache period
            if (value == null || value.isEmpty()) {
                // Which of the two defaults is used depends on FirstLaunchOptions at the moment of
                // the miss.
                value =
                    if (FirstLaunchOptions.instance.isEnabled)
                        ResourceStringDecoder.decode(byteArrayOf(), 217)
                    else
                        ResourceStringDecoder.decode(byteArrayOf(), 29)
                // Writing both value and timestamp lets the following reads within the cache
                // period reuse this default.
                cache.value = value
                cache.timestamp = System.currentTimeMillis()
            }
            return value
        }

    fun resolveName(unlockState: Boolean): String {
        // A null readyState counts as not ready, because only an exact true passes.
        if (AppProxy.readyState.get() != true) return ""

        var obfuscationName = ""
        if (AppProxy.initialized) {
            obfuscationName = ValueFormatter.format(AppComponentHolder.baseAppComponent.buildInfo)
                .toLowerCase(Locale.getDefault())
        }

        // When unlocked, the name is returned even if empty; otherwise it is returned only when it
        // contains either tag, e.g. a name matching neither tag gives "".
        if (unlockState) return obfuscationName
        if (obfuscationName.contains(StringTable.primaryTag()) || obfuscationName.contains(
                StringTable.secondaryTag()
            )
        ) return obfuscationName
        return ""
    }

    fun buildInfoMap(unlockState: Boolean): HashMap<String?, String?> {
        val map = HashMap<String?, String?>()
        try {
            // Copies the lazy map, so callers can change the result without touching the shared
            // one.
            map.putAll(deviceInfo.value)
            map[ResourceStringDecoder.decode(byteArrayOf(), 154)] = cachedValue
            map[ResourceStringDecoder.decode(
                byteArrayOf(),
                191
            )] = resolveName(unlockState)
        } catch (e: Exception) {
            // On failure the entries added before the exception are still returned.
            e.printStackTrace()
        }
        return map
    }
}

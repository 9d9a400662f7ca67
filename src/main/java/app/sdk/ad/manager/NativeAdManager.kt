/*
 * A stateless single instance, made on the first getInstance() call, that passes an ADParam's
 * nativeData straight through and gives null when the ad carries none.
 */
package app.sdk.ad.manager

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/** Hands out the content of the native ads that the vimedia aggregator loaded. */
class NativeAdManager private constructor() {

    /** The native content of the loaded ad [param], or null when it has none. */
    fun getNativeData(param: ADParam): NativeData? = param.nativeData

    companion object {
        private val holder: NativeAdManager by lazy { NativeAdManager() }

        @JvmStatic
        fun getInstance(): NativeAdManager = holder
    }
}

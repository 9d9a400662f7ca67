/*
 * Each getter asks the proxy on every call and caches nothing, so a later change to the proxy's
 * settings shows at once.
 */
package app.ad.config

import app.debug.cache.AppProxy

/** The feed API's app parameters: the app key, the version and the app id, from the proxy's settings. */
object Constants {
    @JvmStatic
    fun getAppKey(): String = AppProxy.getAppKey()

    @JvmStatic
    fun getVersionName(): String = AppProxy.sdkVersion

    @JvmStatic
    fun getAppId(): String = AppProxy.getAppId()
}

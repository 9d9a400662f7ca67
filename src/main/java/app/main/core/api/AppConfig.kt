/*
 * Declares the identity, build and device values, readiness signals and lifecycle hooks that the
 * SDK parts read through one provider. It carries no behavior, so every rule lives in the
 * implementation. Readiness reaches callers in two ways: a listener set through setReadyListener,
 * or the observable value from observeReady.
 */
package app.main.core.api

import android.app.Activity
import android.content.Context
import app.base.lib.common.util.observe.ObservableValue
import app.core.api.Flags
import app.core.api.Listener

/** What the app tells its SDK parts about itself (the settings provider that ProviderHolder holds). */
interface AppConfig {
    fun getFeatureFlags(): Flags
    fun getAppId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getBuildType(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun getUserAgent(): String
    fun getVersionCode(): Int
    fun getMinLevel(): Int
    fun getPriority(): Int
    fun getPolicyMode(): Int
    fun getLevel(): Int
    fun getServerUrl(): String
    fun getLanguage(): String
    fun getDeviceId(): String
    fun getBuildId(): String
    fun getSplashId(): String
    fun getRegion(): String
    fun setReadyListener(listener: Listener)
    fun setUserToken(userToken: String)

    /** True once the provider is ready. */
    fun observeReady(): ObservableValue<Boolean>
    fun initialize()
    fun release()
    /**
     * The activity may be null, so implementations must accept null here and in the two hooks
     * below.
     */
    fun onActivityCreated(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    fun onActivityPaused(activity: Activity?)
    fun init(context: Context)
}

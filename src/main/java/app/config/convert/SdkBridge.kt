/*
 * Answers the SDK's config queries on demand. Each getter reads the package manager, manifest
 * meta-data, system settings or locale again on every call, so nothing is cached. Readiness is a
 * one-way flag: init sets it once and tells the listener, and a listener set later is told at
 * once. All feature flags read false, and the levels, priority and policy mode are fixed numbers.
 */
package app.config.convert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import app.base.core.di.component.holder.AppComponentHolder
import app.base.lib.common.util.data.SettingsReader
import app.base.lib.common.util.observe.ObservableValue
import app.core.api.Flags
import app.core.api.Listener
import app.main.core.api.AppConfig
import java.util.Locale

/**
 * The app's settings as the SDK parts read them: its name, version and package from the package manager,
 * its ids and channel from the manifest's meta-data, the device id, the user agent and the language.
 * It is ready once [init] ran.
 */
class SdkBridge : AppConfig {

    private val ready = ObservableValue(false)
    private var readyListener: Listener? = null

    @Volatile
    private var userToken: String = ""

    /**
     * Resolved on every access, so no getter may run before the app component is set up.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    private val flags = object : Flags {
        override fun isEnabled(flag: Int): Boolean = false
        override fun isHidden(flag: Int): Boolean = false
        override fun isBlocked(flag: Int): Boolean = false
        override fun isSupported(flag: Int): Boolean = false
    }

    override fun getFeatureFlags(): Flags = flags

    override fun getAppId(): String = SettingsReader.read(context, META_APP_ID, "")

    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * When package info cannot be found, the version name is "" and the version code is -1.
     */
    override fun getAppVersion(): String = packageInfo()?.versionName ?: ""

    override fun getBuildType(): String = SettingsReader.read(context, META_BUILD_TYPE, "release")

    override fun getChannel(): String = SettingsReader.read(context, META_CHANNEL, "")

    override fun getPackageName(): String = context.packageName

    override fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    /**
     * Reads the deprecated int versionCode field, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = packageInfo()?.versionCode ?: -1

    override fun getMinLevel(): Int = 4

    override fun getPriority(): Int = 1

    override fun getPolicyMode(): Int = 2

    override fun getLevel(): Int = 3

    override fun getServerUrl(): String = SettingsReader.read(context, META_SERVER_URL, "")

    /**
     * Both locale getters read the default locale at call time, so they follow any change to it.
     */
    override fun getLanguage(): String = Locale.getDefault().language

    /**
     * ANDROID_ID, which on newer Android differs per app signing key and user; a null value
     * becomes "".
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getBuildId(): String = SettingsReader.read(context, META_BUILD_ID, "")

    override fun getSplashId(): String = SettingsReader.read(context, META_SPLASH_ID, "")

    override fun getRegion(): String = Locale.getDefault().country

    /**
     * Replaces any earlier listener, and fires it right away if init already ran, so a late
     * listener misses nothing.
     */
    override fun setReadyListener(listener: Listener) {
        readyListener = listener
        if (ready.value) listener.onReady()
    }

    override fun setUserToken(userToken: String) {
        this.userToken = userToken
    }

    override fun observeReady(): ObservableValue<Boolean> = ready

    override fun initialize() {}

    /**
     * Drops only the listener; ready stays true, so a listener set afterwards still fires at once.
     */
    override fun release() {
        readyListener = null
    }

    override fun onActivityCreated(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityPaused(activity: Activity?) {}

    /**
     * Only the first call flips ready and notifies; later calls return at once. ready is set
     * before the listener runs, so a listener that reads observeReady sees true.
     */
    override fun init(context: Context) {
        if (ready.value) return
        ready.value = true
        readyListener?.onReady()
    }

    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        const val META_APP_ID = "APP_ID"
        const val META_CHANNEL = "CHANNEL"
        const val META_BUILD_TYPE = "BUILD_TYPE"
        const val META_BUILD_ID = "BUILD_ID"
        const val META_SERVER_URL = "SERVER_URL"
        const val META_SPLASH_ID = "SPLASH_ID"
    }
}

/*
 * Keeps the proxy's two flags in atomic booleans that any thread may read or set, and hands out
 * the app's identity values, each read on every call from the start-up settings, the package
 * manager or manifest meta-data. Many values have both a property and a get function; the @JvmName
 * on each property getter gives it its own JVM name, since otherwise both would compile to the
 * same signature.
 */
package app.debug.cache

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state of the app's online service link ("proxy"): [initialized] once its configuration is set up,
 * started once the service runs. Both stay false until the proxy reports them.
 */
object AppProxy {
    /**
     * initialized is read and written through the initialized property, started is set only
     * through setStarted; every flag reader below reads one of these two.
     */
    private val initializedState = AtomicBoolean(false)
    private val startedState = AtomicBoolean(false)

    val instance: AppProxy
        /**
         * Renamed because the default JVM name, getInstance, is taken by the function below.
         */
        @JvmName("proxy") get() = this

    @JvmStatic
    fun getInstance(): AppProxy = this

    var initialized: Boolean
        @JvmName("initializedValue") get() = initializedState.get()
        set(value) = initializedState.set(value)

    val started: Boolean
        @JvmName("startedValue") get() = startedState.get()

    fun getInitialized(): Boolean = initializedState.get()

    fun getStarted(): Boolean = startedState.get()

    @JvmStatic
    fun isStarted(): Boolean = startedState.get()

    /** True while the proxy holds the content tabs back: the gate that app.menu.items.HomeTab checks ([isStarted]). */
    @JvmStatic
    fun isRestricted(): Boolean = startedState.get()

    val isStarted: Boolean
        /**
         * Renamed so it does not clash with the isStarted function; both read the same flag.
         */
        @JvmName("isStartedValue") get() = startedState.get()

    /** Records that the proxy's service started (or stopped). */
    @JvmStatic
    fun setStarted(started: Boolean) {
        startedState.set(started)
    }

    /** The app's package name (the storage helpers name their folder after it). */
    /** The app's channel, from the start-up's settings (the defaults before they are set). */
    @JvmStatic
    fun getChannel(): String = app.launch.provider.ProviderHolder.defaultProvider.value.let {
        (runCatching { it.settings }.getOrNull() ?: it.lazyHolder.value).getChannel()
    }

    /** Writes [message] to the proxy's log. */
    fun log(message: String) = app.core.log.AppLogger.tag("AppProxy").info(message)

    /** Where the feed list reports the address it opens with: the proxy's log. */
    @JvmStatic
    fun buildFeedUrl(): FeedUrlReport = FeedUrlReport

    /**
     * Its only call writes the address to the proxy's log under the AppProxy tag.
     */
    object FeedUrlReport {
        fun onSuccess(url: String) = log(url)
    }

    /** When the app was first installed, which the first-launch check counts its days from. */
    @JvmStatic
    fun getLastTimestamp(): InstallTime = InstallTime

    object InstallTime {
        /**
         * Any failure in the lookup, including a missing component or package, yields 0.
         */
        fun getValue(): Long = runCatching {
            val context = app.base.core.di.component.holder.AppComponentHolder.baseAppComponent.context()
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        }.getOrDefault(0L)
    }

    @JvmStatic
    fun getPackageName(): String = app.base.core.di.component.holder.AppComponentHolder.baseAppComponent.context().packageName

    /** The online config that the proxy keeps; refresh() updates it from the server. */
    @JvmStatic
    val config: app.config.model.UpdateManager
        get() = app.config.model.UpdateManager

    /** The SDK provider that the proxy loaded, or null before it has one. */
    @Volatile
    @JvmStatic
    var provider: Any? = null

    /** The app's activities that are started and not yet stopped ([app.delegate.ActivityTracker] counts them). */
    @JvmStatic
    val activeCount = java.util.concurrent.atomic.AtomicInteger(0)

    /** Whether the proxy's settings are ready (their init ran). */
    @JvmStatic
    val readyState = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * If reading settings throws or gives null, the provider's lazily made default is used, as
     * getChannel does.
     */
    private val settings: app.main.core.api.AppConfig
        get() = app.launch.provider.ProviderHolder.defaultProvider.value.let { runCatching { it.settings }.getOrNull() ?: it.lazyHolder.value }

    /** The build id (manifest meta-data) that reports carry. */
    @JvmStatic
    fun getConfigValue(): String = settings.getBuildId()

    /**
     * Named configValueOf so its getter does not compile to the same getConfigValue signature as
     * the function above.
     */
    val configValue: String
        @JvmName("configValueOf") get() = getConfigValue()

    val appId: String
        @JvmName("appIdOf") get() = settings.getAppId()

    fun getAppId(): String = appId

    val channel: String
        @JvmName("channelOf") get() = getChannel()

    /** The signed-in user's token, empty while nobody is signed in. */
    @Volatile
    var appToken: String = ""

    val sdkVersion: String
        get() = settings.getAppVersion()

    fun getVersionName(): String = sdkVersion

    /** The app key (manifest meta-data APP_KEY). */
    val appKey: String
        /**
         * Reads the APP_KEY meta-data through SettingsReader with an empty default, and reads it
         * again on each access.
         */
        @JvmName("appKeyOf") get() = app.base.lib.common.util.data.SettingsReader.read(app.base.core.di.component.holder.AppComponentHolder.baseAppComponent.context(), "APP_KEY", "")

    fun getAppKey(): String = appKey

    val packageName: String
        @JvmName("packageNameOf") get() = getPackageName()
}

/*
 * Passes every read through to AppConfigManager's current config, so each call sees the config
 * stored last. The aliases and getters all return the same data. getCache differs from them: it
 * returns null when the stored config holds no part, where the others return that config as is.
 * configData is a separate LiveData and is not tied to the config these getters read.
 */
package app.config.model

import androidx.lifecycle.MutableLiveData

/**
 * The app's online config as its users read it: the config that [AppConfigManager] holds, under the
 * names that the callers use ([instance], [state] and [configState] are this same manager).
 */
object UpdateManager {

    @JvmStatic
    val instance: UpdateManager
        get() = this

    @JvmStatic
    val state: UpdateManager
        get() = this

    @JvmStatic
    val configState: UpdateManager
        get() = this

    /** The ads' remote config (its background-ad items), as the work queue observes it. */
    @JvmStatic
    val configData = MutableLiveData<ads.presentation.core.data.remote.AppConfig>()

    @JvmStatic
    fun currentConfig(): AppConfig? = AppConfigManager.currentConfig()

    @JvmStatic
    fun appConfig(): AppConfig? = currentConfig()

    @JvmStatic
    fun getConfig(): AppConfig? = currentConfig()

    /** The online config's parameter [key], or "" when there is no config or no such parameter. */
    @JvmStatic
    fun getConfig(key: String): String = currentConfig()?.params?.get(key) ?: ""

    /**
     * The same lookup as getConfig(key): with params {"a":"1"}, "a" gives "1" and "b" gives "".
     */
    @JvmStatic
    fun decode(key: String): String = getConfig(key)

    /** Updates the config from the server; [force] starts a new request even if one is running. */
    @JvmStatic
    fun update(force: Boolean) = AppConfigManager.update(force)

    /** Updates the config from the server unless a fresh one is stored (as the workers ask). */
    @JvmStatic
    fun refresh() = update(false)

    /** The stored config, or null when none was fetched yet. */
    @JvmStatic
    fun getCache(): AppConfig? = AppConfigManager.currentConfig().takeIf { it.hasAnyConfig() }
}

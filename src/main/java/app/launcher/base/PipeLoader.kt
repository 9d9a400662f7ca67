/*
 * Keeps the environment, code version and restart flag in volatile fields. It saves the code
 * version to the preferences and records the launch time. initRecent and initNormal differ only in
 * the restart flag they pass to load.
 */
package app.launcher.base

import android.app.Application
import app.common.kit.storage.prefs.PreferenceStore
import app.core.log.AppLogger
import app.launcher.base.record.LaunchRecord
import app.launcher.environment.AppEnvironment

/**
 * Loads the launcher for the process: the environment and code version it runs with. A launch that comes
 * right after the last one (a restart) loads through [initRecent], any other through [initNormal]; both keep
 * the code version (under [codeVersionKey]) and record the launch.
 */
object PipeLoader {

    /**
     * Volatile so that other threads see a load. Null until one of the init methods runs.
     */
    @Volatile
    var environment: AppEnvironment? = null
        private set

    @Volatile
    var codeVersion: String? = null
        private set

    /** True when this launch came right after the last one. */
    @Volatile
    var restartedRecently: Boolean = false
        private set

    /** The preference key of the code version that the last launch ran. */
    @JvmStatic
    fun codeVersionKey(): String = "pipe_code_version"

    @JvmStatic
    fun initRecent(application: Application, environment: AppEnvironment, codeVersion: String?) {
        load(environment, codeVersion, true)
    }

    @JvmStatic
    fun initNormal(application: Application, environment: AppEnvironment, codeVersion: String?) {
        load(environment, codeVersion, false)
    }

    private fun load(environment: AppEnvironment, codeVersion: String?, recent: Boolean) {
        this.environment = environment
        this.codeVersion = codeVersion
        restartedRecently = recent
        // apply writes asynchronously, so the saved version may not be on disk when load returns.
        // A null version is stored as an empty string.
        PreferenceStore.preferences().edit().putString(codeVersionKey(), codeVersion ?: "").apply()
        // Overwrites the previous launch time. Anything that compares against the last launch must
        // read LaunchRecord before this load runs.
        LaunchRecord.get().record(System.currentTimeMillis())
        AppLogger.tag("PipeLoader").info("loaded " + environment.name + " " + codeVersion + if (recent) " (restart)" else "")
    }
}

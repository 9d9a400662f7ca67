/*
 * A lazily made singleton whose launchTime reads and writes one preference key directly. The
 * setter overwrites any earlier value, so the caller decides whether the first launch is kept.
 */
package app.launcher.startup.core

import app.common.kit.storage.prefs.PreferenceStore

/** The time of the app's first launch (ms since the epoch; 0 until set), kept in the launcher's preferences. */
class LaunchTimeStore private constructor() {

    var launchTime: Long
        get() = PreferenceStore.preferences().getLong(KEY_LAUNCH_TIME, 0L)
        set(value) {
            PreferenceStore.preferences().edit().putLong(KEY_LAUNCH_TIME, value).apply()
        }

    companion object {
        private const val KEY_LAUNCH_TIME = "launcher_launch_time"

        @JvmStatic
        val instance: LaunchTimeStore by lazy { LaunchTimeStore() }
    }
}

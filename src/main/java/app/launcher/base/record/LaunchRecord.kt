/*
 * A lazily made singleton over one preference key; lastLaunchTime reads that key fresh on every
 * access.
 */
package app.launcher.base.record

import app.common.kit.storage.prefs.PreferenceStore

/** When the app was last launched (kept in the launcher's preferences); 0 when it never was. */
class LaunchRecord private constructor() {

    val lastLaunchTime: Long
        get() = PreferenceStore.preferences().getLong(KEY_LAST_LAUNCH, 0L)

    /** Records a launch at [time] (ms since the epoch). */
    fun record(time: Long) {
        // apply saves asynchronously, but the preferences' in-memory copy updates at once, so the
        // next read already sees the new time.
        PreferenceStore.preferences().edit().putLong(KEY_LAST_LAUNCH, time).apply()
    }

    companion object {
        private const val KEY_LAST_LAUNCH = "launcher_last_launch"
        private val instance: LaunchRecord by lazy { LaunchRecord() }

        @JvmStatic
        fun get(): LaunchRecord = instance
    }
}

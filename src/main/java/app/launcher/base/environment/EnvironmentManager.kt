/*
 * A lazily made singleton. The selection is stored in the preferences by environment name and
 * matched back against the known list on every read.
 */
package app.launcher.base.environment

import app.common.kit.storage.prefs.PreferenceStore
import app.launcher.environment.AppEnvironment

/** The environments the app knows, the default one and the one explicitly selected (kept in the preferences). */
class EnvironmentManager private constructor() {

    val environments: List<AppEnvironment> = listOf(AppEnvironment.RELEASE, AppEnvironment.TEST)

    val defaultEnvironment: AppEnvironment = AppEnvironment.RELEASE

    /** The explicitly selected environment, or null when none was selected. */
    var selectedEnvironment: AppEnvironment?
        get() {
            val name = PreferenceStore.preferences().getString(KEY_SELECTED, null) ?: return null
            // A stored name that matches neither release nor test yields null, as if nothing had
            // been selected.
            return environments.firstOrNull { it.name == name }
        }
        set(value) {
            // Setting null makes putString remove the key, so the getter then returns null.
            PreferenceStore.preferences().edit().putString(KEY_SELECTED, value?.name).apply()
        }

    companion object {
        private const val KEY_SELECTED = "launcher_environment"

        @JvmStatic
        val instance: EnvironmentManager by lazy { EnvironmentManager() }
    }
}

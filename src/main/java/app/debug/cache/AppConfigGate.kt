/*
 * Reads each switch from AppConfig's value map by key, and sends each report as a logged event
 * named by the report kind followed by the page number.
 */
package app.debug.cache

import android.app.Application
import android.content.Context
import lib.platform.base.util.app.startup.StartupChecks
import lib.state.runtime.common.config.AppConfig

/**
 * The switches of the online configuration that hold parts of the app back, and the reports of which page
 * a switch held back. A switch is on when its configuration value is a number other than 0; without a
 * configuration every switch is off.
 */
object AppConfigGate {

    const val KEY_DBA = "gate_dba"
    const val KEY_SDB = "gate_sdb"
    const val KEY_LOCALE = "gate_locale"
    const val KEY_COLD_START = "gate_cold_start"

    /** True while the start-up checks block the start. */
    @JvmStatic
    fun isStartupBlocked(): Boolean = StartupChecks.isBlocked(StartupChecks.getState())

    /** True when the configuration holds the start of [application] back. */
    @JvmStatic
    fun applicationAtLeastBlockCheck(application: Application): Boolean = isOn(KEY_COLD_START)

    @JvmStatic
    fun isLocaleAllowed(): Boolean = isOn(KEY_LOCALE)

    @JvmStatic
    fun isDbaAllowed(context: Context): Boolean = isOn(KEY_DBA)

    @JvmStatic
    fun isSdbAllowed(): Boolean = isOn(KEY_SDB)

    /**
     * For page 3 the event is "gate_primary 3"; the secondary and status reports take the same
     * form.
     */
    @JvmStatic
    fun reportPrimaryEvent(page: Int) = EventLogger.logAction("gate_primary", page.toString())

    @JvmStatic
    fun reportSecondaryEvent(page: Int) = EventLogger.logAction("gate_secondary", page.toString())

    @JvmStatic
    fun reportStatusCode(page: Int) = EventLogger.logAction("gate_status", page.toString())

    /**
     * A missing map or key gives false; "2" counts as on, while "0", "abc" or " 1" (not a plain
     * integer) parse to 0 and count as off.
     */
    private fun isOn(key: String): Boolean {
        val value = AppConfig.getInstance().values?.get(key) ?: return false
        return (value.toIntOrNull() ?: 0) != 0
    }
}

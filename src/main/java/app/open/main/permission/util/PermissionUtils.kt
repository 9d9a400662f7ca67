/*
 * Stores one timestamp in Prefs: when the user agreed to the explained permissions. A single
 * shared instance reads and writes it.
 */
package app.open.main.permission.util

import app.base.lib.core.data.prefs.Prefs

/** Remembers when the user agreed to the permissions that the welcome dialog explains. */
class PermissionUtils private constructor() {

    /** Records [time], in ms, as the moment the user agreed. */
    fun setHinted(time: Long) = Prefs.putLong(KEY_HINTED, time)

    /** When the user agreed, in ms; 0 if never. */
    fun getHinted(): Long = Prefs.getLong(KEY_HINTED, 0L)

    /**
     * Any positive time counts as agreed; 0, the default, or a negative value counts as not.
     */
    fun isHinted(): Boolean = getHinted() > 0L

    companion object {
        private const val KEY_HINTED = "open_permission_hinted"

        /**
         * Created on first getInstance; by lazy synchronizes that first creation.
         */
        private val shared by lazy { PermissionUtils() }

        @JvmStatic
        fun getInstance(): PermissionUtils = shared
    }
}

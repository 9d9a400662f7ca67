/*
 * isEnabled always returns false, so any check of this switch takes its off branch.
 */
package app.support.config.permission

/**
 * Remote switch: the app asks for the location permission through its own page instead of the system
 * dialog. Off without remote config (there is none here).
 */
object PermissionConfig {

    @JvmStatic
    fun isEnabled(): Boolean = false
}

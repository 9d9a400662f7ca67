/*
 * Declares the application-wide configuration contract: identity and build strings, feature flags,
 * and the numeric limits inherited from Limits. It also has hooks for startup, release, the user
 * token and activity lifecycle events. Readiness is reported two ways, through a registered
 * Listener or an observable boolean.
 */
package app.core.api

import android.app.Activity
import android.content.Context
import app.base.lib.common.util.observe.ObservableValue

interface AppConfig : Limits {
    val serverUrl: String?
    val userAgent: String?
    val deviceId: String?
    val buildId: String?
    val versionCode: Int
    val region: String?
    val language: String?
    val channel: String?
    val buildType: String?

    /** Application identifier */
    val appId: String?

    /** Human readable app name */
    val appName: String?

    /** Application version string */
    val appVersion: String?

    val packageName: String?

    val splashId: String?
    val featureFlags: Flags?

    fun setReadyListener(listener: Listener?)

    fun observeReady(): ObservableValue<Boolean>

    fun initialize()

    fun init(context: Context)

    fun release()
    fun setUserToken(token: String?)

    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityCreated(activity: Activity)
}

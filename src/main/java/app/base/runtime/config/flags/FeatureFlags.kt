/*
 * Holds compile-time switches; the native toggle is fixed off.
 */
package app.base.runtime.config.flags

/** Switches of the build. A release build: the app's debug switch doesn't turn the SDKs' debug output on. */
object FeatureFlags {
    const val ENABLE_NATIVE_TOGGLE: Boolean = false
}

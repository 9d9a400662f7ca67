/*
 * Reads the display metrics again on every call, from the app's resources or from the system's
 * when the app component is not ready yet, and derives pixel sizes from them; the many width and
 * height functions all return the same two values.
 */
package app.lib.common.base.util.screen

import android.content.res.Resources
import android.util.DisplayMetrics
import app.base.core.di.component.holder.AppComponentHolder

/** Screen sizes in pixels, and the sizes that dialogs and pages take from them. */
object ScreenInfo {

    private val metrics: DisplayMetrics
        get() = try {
            AppComponentHolder.baseAppComponent.application().resources.displayMetrics
        } catch (e: IllegalStateException) {
            // System resources still report the physical display, so sizes stay usable before the
            // component exists.
            Resources.getSystem().displayMetrics
        }

    val width: Int
        get() = metrics.widthPixels

    fun width(): Int = width

    fun height(): Int = metrics.heightPixels

    fun screenWidth(): Int = width

    fun screenHeight(): Int = height()

    fun getScreenWidth(): Int = width

    fun getScreenHeight(): Int = height()

    fun getDeviceWidth(): Int = width

    /** Full-width dialogs (bottom sheets) take the whole screen width. */
    fun dialogWidth(): Int = width

    /** A sheet opens at least half the screen high. */
    fun minHeight(): Int = height() / 2

    /** A video sheet takes three quarters of the screen height. */
    fun playbackHeight(): Int = height() * 3 / 4

    /** The side padding of embedded content: 16dp. */
    fun sidePadding(): Int = dp(16f)

    /** Flow pages fill their window: no padding. */
    fun defaultPadding(): Int = 0

    /** Flow pages fill their window: no margin. */
    fun margin(): Int = 0

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 is 27.5 +
     * 0.5, giving 28.
     */
    fun dp(value: Float): Int = (value * metrics.density + 0.5f).toInt()
}

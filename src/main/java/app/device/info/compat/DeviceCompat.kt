/*
 * Matches the lowercased maker name against a fixed set and adds an API level check for the pause.
 */
package app.device.info.compat

import android.os.Build
import java.util.Locale

/** Device quirks: some makers' systems need a pause after the app finishes its activities. */
object DeviceCompat {

    /**
     * Held in lowercase: a maker reported in capitals still matches after lowercasing with
     * Locale.US, and a null maker becomes empty and matches none.
     */
    private val affectedMakers = setOf("xiaomi", "oppo", "vivo", "huawei", "honor")

    /** True on a device of the makers whose systems have the quirk. */
    @JvmStatic
    fun isAffected(): Boolean = Build.MANUFACTURER.orEmpty().lowercase(Locale.US) in affectedMakers

    /** True when finishing the activities must be followed by a pause (affected makers, Android 8.1 and up). */
    @JvmStatic
    fun needsDelay(): Boolean = isAffected() && Build.VERSION.SDK_INT >= 27
}

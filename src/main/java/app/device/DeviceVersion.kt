/*
 * Compares the lowercased Build.MANUFACTURER against fixed names; the autostart checks just reuse
 * the two maker checks.
 */
package app.device

import android.os.Build
import java.util.Locale

/**
 * The device's make, as the features that differ between phone makers ask it.
 */
object DeviceVersion {

    /**
     * Recomputed on each access; Locale.ROOT lowercasing keeps the match independent of the device
     * language, and a null maker gives an empty string that matches none.
     */
    private val manufacturer: String
        get() = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)

    /** A Xiaomi phone (MIUI). */
    @JvmStatic
    fun checkFlag1(): Boolean = manufacturer == "xiaomi"

    /** A Huawei or Honor phone (EMUI / Magic UI). */
    @JvmStatic
    fun checkFlag2(): Boolean = manufacturer == "huawei" || manufacturer == "honor"

    /** The makers whose autostart pages the toolbox's settings openers know (app.cache.scene.ContinuationResumeLambda). */
    @JvmStatic
    fun isAutostartFallback(): Boolean = checkFlag2()

    /**
     * Same answer as checkFlag1.
     */
    @JvmStatic
    fun isAutostartPrimary(): Boolean = checkFlag1()

    /** An OPPO, realme or OnePlus phone (ColorOS). */
    @JvmStatic
    fun isVendorAutostart(): Boolean = manufacturer == "oppo" || manufacturer == "realme" || manufacturer == "oneplus"

    /** A vivo phone, whose settings pages differ by SDK level. */
    @JvmStatic
    fun isSdkAware(): Boolean = manufacturer == "vivo"
}

package app.device

import android.os.Build
import java.util.Locale

/**
 * The device's make, as the features that differ between phone makers ask it.
 */
object DeviceVersion {

    private val manufacturer: String
        get() = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)

    /** A Xiaomi phone (MIUI). */
    @JvmStatic
    fun checkFlag1(): Boolean = manufacturer == "xiaomi"

    /** A Huawei or Honor phone (EMUI / Magic UI). */
    @JvmStatic
    fun checkFlag2(): Boolean = manufacturer == "huawei" || manufacturer == "honor"
}

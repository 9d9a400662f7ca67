package core.device.info.version

import android.os.Build

/** What the system version of the device offers. */
object DeviceVersion {

    /** Android 10 or later, where the system reports gesture navigation itself. */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

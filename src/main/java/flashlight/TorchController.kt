/*
 * Switches the device torch on and off through the system CameraManager, and keeps one
 * process-wide flag recording that it was switched on. turnTorchOn first calls initCameraManager,
 * which fetches the manager from the application context and clears torchOn. turnTorchOff reuses
 * the stored manager, so it depends on an earlier turnTorchOn. Below API level M, neither path
 * calls setTorchMode.
 */
package flashlight

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.AppContext
import lib.strings.StringDecoder
import strings.lookup.EncodedStringLookup

object TorchController {
    /**
     * Assigned only by initCameraManager; if it is still null, turnTorchOff throws.
     */
    var cameraManager: CameraManager? = null
    var torchOn: Boolean = false
    var lightOnFlat: Boolean = false

    fun turnTorchOn() {
        initCameraManager()
        if (torchOn) {
            return
        }

        // setTorchMode exists only from API 23 (M), hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                (cameraManager ?: throw UninitializedPropertyAccessException(EncodedStringLookup.decode(byteArrayOf(), 62))).setTorchMode(EncodedStringLookup.decode(byteArrayOf(), 113), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Pre-M fallback: fails as soon as a matching camera feature is reported
            val features =
                    AppContext.applicationContext.packageManager.systemAvailableFeatures
            for (feature in features) {
                if (EncodedStringLookup.decode(byteArrayOf(), 98) == feature.name) {
                    throw UninitializedPropertyAccessException(EncodedStringLookup.decode(byteArrayOf(), 174))
                }
            }
        }

        torchOn = true
    }

    fun turnTorchOff() {
        if (!torchOn) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 63))
        } else {
            // Only CameraAccessException is caught here; any other exception propagates and leaves
            // torchOn true.
            try {
                (cameraManager ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 7))).setTorchMode(EncodedStringLookup.decode(byteArrayOf(), 96), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
        torchOn = false
    }

    fun initCameraManager() {
        torchOn = false
        // getSystemService returns a nullable Any: null throws NullPointerException, and a result
        // that is not a CameraManager fails the cast with ClassCastException.
        cameraManager = (AppContext.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), 159))
                ?: throw NullPointerException(EncodedStringLookup.decode(byteArrayOf(), 32))) as CameraManager
    }
}

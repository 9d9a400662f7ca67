/*
 * Handles the grant button by opening the device's app settings screen, recording an event under
 * the dialog's key and dismissing the dialog.
 */
package permission.dialog

import android.view.View
import app.device.DeviceSettings
import app.scenes.lib.common.EventReporter
import codec.text.TextDecoder

class PermissionGrantListener(
        @JvmField val fragment: PermissionDialogFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        DeviceSettings.openAppSettings()
        // The !! throws if the key is null.
        EventReporter.trackEventWithExtra(fragment.key!!, TextDecoder.decode(byteArrayOf(), 72))

        fragment.dismiss()
    }
}

/*
 * Handles the deny button by recording an event under the dialog's key and then dismissing the
 * dialog.
 */
package permission.dialog

import android.view.View
import app.scenes.lib.common.EventReporter
import codec.text.TextDecoder

class PermissionDenyListener(
        @JvmField val fragment: PermissionDialogFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The key must be non-null by the time of the click, or !! throws.
        EventReporter.trackEventWithExtra(fragment.key!!, TextDecoder.decode(byteArrayOf(), 252))

        fragment.dismiss()
    }
}

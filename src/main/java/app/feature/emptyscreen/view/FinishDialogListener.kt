/*
 * Handles a dialog button click for EmptyScreenFragment: it calls updateTimestamp(false), posts a
 * decoded message through postMessage for the fragment, then closes the hosting activity.
 */
package app.feature.emptyscreen.view

import android.content.DialogInterface
import app.ads.sdk.platform.ui.ext.AdFragment as AnimationFactory
import app.base.common.ui.dialog.host.DialogHostActivity
import app.cache.LockScreenManager as LinearBindingBase
import lib.strings.StringDecoder

class FinishDialogListener(val fragment: EmptyScreenFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LinearBindingBase.updateTimestamp(false)
        AnimationFactory.postMessage(
            fragment,
            StringDecoder.decode(byteArrayOf(), 158)
        )
        (fragment.activity as? DialogHostActivity)?.let {
            it.finish()
            // Passing zero for both animations right after finish suppresses the exit transition.
            it.overridePendingTransition(0, 0)
        }
    }
}

/*
 * Ends the guide when a dialog button is clicked. It updates the lock-screen timestamp, posts a
 * decoded message for the fragment, and then finishes the hosting activity if that activity is a
 * DialogHostActivity.
 */
package app.guide.tutorial

import android.content.DialogInterface
import app.ads.sdk.platform.ui.ext.AdFragment
import app.base.common.ui.dialog.host.DialogHostActivity
import app.cache.LockScreenManager
import codec.text.StringCodec

class DialogFinishListener(
    @JvmField val fragment: PopupGuideFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockScreenManager.updateTimestamp(false)
        AdFragment.postMessage(fragment, StringCodec.decode(byteArrayOf(), 195))
        // The safe cast gives null for a detached fragment or another activity type, and in that
        // case nothing is finished.
        val host: DialogHostActivity? = fragment.activity as? DialogHostActivity
        if (host != null) {
            host.finish()
            // Passing zero for both animations closes the activity with no exit transition.
            host.overridePendingTransition(0, 0)
        }
    }
}

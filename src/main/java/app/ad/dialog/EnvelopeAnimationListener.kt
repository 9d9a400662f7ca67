/*
 * Handles clicks on a view in an ad dialog: each click sends an entrance report, then closes the
 * dialog only if its arguments allow it.
 */
package app.ad.dialog

import android.content.DialogInterface
import android.view.View
import app.clean.process.AdStatusNotifier
import lib.strings.StringDecoder
import strings.lookup.EncodedStringLookup

class EnvelopeAnimationListener(@JvmField val dialog: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AdStatusNotifier.upEntrance(StringDecoder.decode(byteArrayOf(), 155), EncodedStringLookup.lookup(byteArrayOf(), 13))
        // When not closeable, the click only sends the report and the dialog stays open.
        if (AdDialogFragment.getArgs(dialog).closeable) {
            dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
            dialog.dismissAllowingStateLoss()
        }
    }
}

/*
 * Navigates to an ARouter route, then advances the guide dialog's state, saves it through
 * AppSettings, and dismisses the dialog. Unlike IndexAdvanceClickListener, it both navigates and
 * closes.
 */
package app.album.guide

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.AppSettings
import lib.strings.StringDecoder

class NextStepClickListener(private val dialog: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 10)).navigation()
        // Advance the step and persist it
        dialog.state = dialog.state + 1
        AppSettings.getInstance().setStoredValue(dialog.state)
        dialog.dismiss()
    }
}

/*
 * On click, opens the ARouter route returned by EncodedStrings.decode, then finishes the activity
 * hosting the guide dialog.
 */
package app.album.guide

import android.view.View
import codec.strings.EncodedStrings
import com.alibaba.android.arouter.launcher.ARouter

class NavigateAndFinishListener(private val dialog: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build(EncodedStrings.decode(byteArrayOf(), 135)).navigation()
        dialog.requireActivity().finish()
    }
}

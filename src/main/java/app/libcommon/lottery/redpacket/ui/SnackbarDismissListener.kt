/*
 * Click listener that closes a GiftDialogFragment with result -2, allowing state loss.
 */
package app.libcommon.lottery.redpacket.ui

import android.view.View

/**
 * 点击时回传结果 -2 并关闭弹窗
 */
class SnackbarDismissListener(private val dialog: GiftDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}

/*
 * Runnable form of the close action for an AwardSuccessDialog, doing the same thing each time it
 * runs.
 */
package app.libcommon.lottery.redpacket.ui

// 回传结果 -2 并关闭弹窗
class DismissRunnable(private val dialog: AwardSuccessDialog) : Runnable {
    override fun run() {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}

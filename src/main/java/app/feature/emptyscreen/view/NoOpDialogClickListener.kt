package app.feature.emptyscreen.view

import android.content.DialogInterface

/**
 * 无操作的 DialogInterface.OnClickListener 实现
 * 用于 AlertDialog 的 negativeButton，关闭弹窗但不执行其他操作
 */
object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}

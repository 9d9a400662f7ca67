/*
 * Adapts LoadingDialog to the LoadDialog interface; dismissing only acts while the dialog is
 * showing, so repeated calls do nothing.
 */
package com.vellafen.baselib.view.dialog

import android.app.Activity
import app.dialog.LoadDialog
import com.vellafen.baselib.view.loading.LoadingDialog

// The loading dialog of the base binding pages: the app's LoadingDialog.
class DefaultLoadDialog(activity: Activity) : LoadDialog {
    private val dialog = LoadingDialog(activity)

    override fun dismissLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

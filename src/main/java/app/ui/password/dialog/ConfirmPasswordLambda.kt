/*
 * Handles the confirm click on the password dialog. It logs an event, then reads the selected
 * Wi-Fi item and the typed password. With no item, it shows a message and closes the dialog;
 * otherwise it opens a connecting dialog with both values. That dialog's result stream is handed
 * to NetworkStateHandler, which receives this lambda.
 */
package app.ui.password.dialog

import android.view.View
import app.support.text.codec.core.ResourceStringDecoder
import app.debug.cache.EventDispatcher
import app.ui.ToastUtils
import app.wifi.connecting.WifiConnectingDialog
import com.vellafen.peldenia.manager.network.NetworkState
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Objects
import o00ooo.oo0OoOOO.o0oooo
import io.reactivex.rxjava3.internal.operators.observable.ObservableLastSingle

class ConfirmPasswordLambda(val dialog: WifiPasswordDialog) : (View) -> Unit{

    override fun invoke(view: View) {
        EventDispatcher.onEvent(o0oooo.oOOoOo00(byteArrayOf(), 98))

        // The item can be null here, and that case decides which branch runs.
        val info = dialog.wifiItem.get()
        val password = dialog.getBinding().passwordInput.text.toString()
        // Without an item there is nothing to connect to. The dialog is closed with state loss
        // allowed, so the dismiss goes through even after state has been saved.
        if (info == null) {
            val msg = ResourceStringDecoder.decode(byteArrayOf(), 103)
            ToastUtils.show(msg)
            dialog.dismissAllowingStateLoss()
        } else {
            // The connecting dialog is shown on the parent's fragment manager, so it is not tied
            // to this dialog, which is not dismissed on this path.
            val observable = WifiConnectingDialog.newInstance(info, password).showForResult(
                dialog.parentFragmentManager, o0oooo.oOOoOo00(byteArrayOf(), 233)
            )
            val state = NetworkState.UNKNOWN
            // This is the fallback value used when the result stream completes without emitting
            // anything.
            val defaultItem = 6
            Objects.requireNonNull(defaultItem, "defaultItem is null")
            // result stream reduced to a single item, 6 by default
            ObservableLastSingle(observable, defaultItem).subscribeBy(onSuccess = NetworkStateHandler(this))
        }
    }

}

/*
 * Reacts to a nullable integer connection status reported to the password dialog. It logs the
 * status, then either reports it and closes the dialog on success or shows an error message on
 * failure.
 */
package app.ui.password.dialog

import android.view.View
import app.util.text.codec.bytes.ByteStringDecoder
import app.notify.Logger
import com.vellafen.peldenia.manager.network.NetworkState
import app.text.ByteCipher
import kotlin.jvm.internal.Lambda

class NetworkStateHandler(private val dialog: ConfirmPasswordLambda) : Lambda<Unit>(1), (Int?) -> Unit {

    /**
     * The status is compared with NetworkState ordinals, so results depend on the enum's
     * declaration order. Null and any unmatched value are only logged.
     */
    override fun invoke(status: Int?) {
        Logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 42),
            ByteStringDecoder.decode(byteArrayOf(), 73) + status
        )
        when (status) {
            NetworkState.CONNECTED.ordinal -> {
                // The status is passed on before dismiss() runs.
                dialog.dialog.notifyResult(status)
                dialog.dialog.dismiss()
            }

            // Both error branches reveal the same text view and differ only in the message, so the
            // dialog stays open.
            NetworkState.ERROR_AUTHENTICATING.ordinal -> {
                dialog.dialog.binding.appendStrLongStr.visibility = View.VISIBLE
                dialog.dialog.binding.appendStrLongStr.text =
                    ByteCipher.decrypt(byteArrayOf(), 225)
            }

            NetworkState.ERROR_TIMEOUT.ordinal -> {
                dialog.dialog.binding.appendStrLongStr.visibility = View.VISIBLE
                dialog.dialog.binding.appendStrLongStr.text =
                    ByteCipher.decrypt(byteArrayOf(), 252)
            }
        }
    }

}

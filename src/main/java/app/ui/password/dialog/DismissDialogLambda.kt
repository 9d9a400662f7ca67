/*
 * Click handler for the password dialog that logs an event through EventDispatcher and then
 * dismisses the dialog. The event is sent before the dismiss.
 */
package app.ui.password.dialog

import android.view.View
import app.support.text.codec.core.ResourceStringDecoder
import app.debug.cache.EventDispatcher

class DismissDialogLambda(private val dialog: WifiPasswordDialog) : (View) -> Unit{

    override fun invoke(view: View) {
        EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 210))
        dialog.dismiss()
    }

}

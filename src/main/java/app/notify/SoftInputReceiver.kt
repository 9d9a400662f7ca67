/*
 * Handles the result of a soft-keyboard request and, when the keyboard ended up hidden, toggles it
 * so it is shown again.
 */
package app.notify

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.context.AppContext

class SoftInputReceiver(handler: Handler?) : ResultReceiver(handler) {
    /**
     * Only resultCode decides the outcome; resultData is never read.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Both the already-hidden and the just-hidden outcomes trigger the toggle; any other
        // result is ignored.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
            || resultCode == InputMethodManager.RESULT_HIDDEN
        ) {
            (AppContext.getApplication()
                .getSystemService(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 212)) as InputMethodManager)
                .toggleSoftInput(0, 0)
        }
    }

}

/*
 * One shared listener logs each clicked view's toString under the class's simple name; the private
 * constructor leaves instance as the only way in.
 */
package app.quavilor.guide.overlay

import android.view.View
import app.notify.Logger

/** Logs a click on a guide. */
class LoggingClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        Logger.log(TAG, v.toString())
    }

    companion object {
        private val TAG = LoggingClickListener::class.java.simpleName

        @JvmField
        val instance = LoggingClickListener()
    }
}

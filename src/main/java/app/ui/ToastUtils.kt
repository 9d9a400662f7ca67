/*
 * Shows a short, centered toast whose view is inflated from a layout and given the text;
 * showOnMainThread posts the same work to the main looper for callers on other threads.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.aimandroidfnl.dmkctsbanana.R.layout as ResourceIds
import app.context.getApplicationContext

class ToastUtils {
    companion object {
        /**
         * Created on first use and bound to the main looper, so posted work runs on the UI thread.
         */
        private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        fun showOnMainThread(text: CharSequence?) {
            mainHandler.post { show(text) }
        }

        fun show(text: CharSequence?) {
            // Null text shows nothing.
            text ?: return
            val toast = Toast(getApplicationContext())
            // The layout's root is cast to TextView, so it must be one.
            toast.view = LayoutInflater.from(getApplicationContext()).inflate(ResourceIds.base_black_toast, null).also {
                (it as TextView).text = text
            }
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}

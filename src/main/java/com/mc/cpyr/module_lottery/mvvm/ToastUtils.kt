/*
 * Wraps Toast.makeText with the short duration.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Context
import android.widget.Toast

/** Short toasts of the wheel page. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        // Must be called on a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Wraps a lambda as a LiveData Observer; any Exception the lambda throws is logged and dropped,
 * while an Error still propagates.
 */
package com.uikit.page.core.observe.safe

import androidx.lifecycle.Observer
import app.core.log.AppLogger

/** An observer whose failures are logged instead of breaking the caller that delivers the value. */
class SafeObserver<T>(private val block: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        try {
            block(value)
        } catch (e: Exception) {
            AppLogger.tag("SafeObserver").error(e, "observer failed")
        }
    }
}

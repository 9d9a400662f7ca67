/*
 * A singleton observer that does nothing with any value it receives.
 */
package app.cleaner.feature.cleanup.ui.manager

import support.lifecycle.LiveDataObserver

/** Observer of the app list's state; the page shows nothing for it. */
object AppListStateObserver : LiveDataObserver {
    override fun onChanged(value: Any?) {
    }
}

/*
 * An observer that passes each changed set of apps, as the same object, to the install-time page's
 * submitApps.
 */
package app.manager.install.time

import androidx.lifecycle.Observer
import app.download.model.DownloadItem

/** Hands the install-time page the apps when the list changes. */
class SelectionFragment(private val fragment: InstallTimeFragment) : Observer<MutableSet<DownloadItem>> {
    override fun onChanged(value: MutableSet<DownloadItem>) {
        fragment.submitApps(value)
    }
}

/*
 * Implements OnPageSelectedListener but does nothing when a page is selected.
 */
package app.manager.install.time

import app.manager.install.adapter.listener.OnPageSelectedListener

class NoOpPageSelectedListener : OnPageSelectedListener {
    override fun onPageSelected(position: Int) {
        // No-op
    }
}

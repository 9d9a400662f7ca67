/*
 * Implements OnPageSelectedListener with an empty onPageSelected, so page selections are ignored.
 */
package app.manager.install.time

import app.manager.install.adapter.listener.OnPageSelectedListener

/** No-op implementation of OnPageSelectedListener. */
class NoOpPageChangeListener : OnPageSelectedListener {
    override fun onPageSelected(position: Int) {
    }
}

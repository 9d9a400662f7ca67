/*
 * Implements the adapter's selection listener with an empty handler, ignoring every position
 * change.
 */
package app.manager.install.time

import app.point.ui.adapter.AppAdapter

class NoOpIntCallback : AppAdapter.SelectionListener {
    override fun onSelectionChanged(position: Int) {
    }
}

/*
 * A single callback that takes a position; the implementation decides what it means.
 */
package app.manager.install.adapter.listener

/** Told the position of the app list's item that was clicked. */
interface OnPageSelectedListener {
    fun onPageSelected(position: Int)
}

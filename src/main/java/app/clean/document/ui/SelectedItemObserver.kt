/*
 * Refreshes CyleLorFragment's list with the observed Int, but only when typeIds contains that
 * value; other values are ignored.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer

class SelectedItemObserver<T>(private val adapter: CyleLorFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val selectCount = t as Int?
        if (!adapter.typeIds.contains(selectCount)) {
            return
        }
        adapter.refreshList(selectCount!!)
    }
}

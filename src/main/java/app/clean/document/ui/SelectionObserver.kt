/*
 * Passes an observed id to DocumentSortFragment.applySortMode only when the owner's selectedIds
 * contains it.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer

class SelectionObserver(private val owner: DocumentSortFragment) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        if (owner.selectedIds.contains(value)) {
            DocumentSortFragment.applySortMode(owner, value!!)
        }
    }
}

package app.clean.document.ui

import androidx.lifecycle.Observer as LiveDataObserver

class SelectionObserver(private val owner: DocumentSortFragment) : LiveDataObserver<Int?> {

    override fun onChanged(value: Int?) {
        if (owner.selectedIds.contains(value)) {
            DocumentSortFragment.applySortMode(owner, value!!)
        }
    }
}

/*
 * Expands or collapses a group's entries in the flat display list when its checkbox changes, then
 * hands the whole list to the adapter and redraws it.
 */
package app.clean.document.ui

import app.model.settings.Group2 as DocumentGroup

class SelectionUpdateAction(private val owner: DocumentSortFragment) : (Boolean, DocumentGroup, Int) -> Unit {
    override fun invoke(isChecked: Boolean, group: DocumentGroup, adapterIndex: Int) {
        // Expanding inserts the group's entries right after its header row
        if (isChecked) {
            owner.displayItems.addAll(adapterIndex + 1, group.entries)
        } else {
            // removeAll drops every element equal to any group entry, wherever it sits in the
            // list.
            owner.displayItems.removeAll(group.entries)
        }
        owner.adapter.setData(owner.displayItems)
        owner.adapter.notifyDataSetChanged()
    }
}

package app.clean.document.ui

import app.clean.document.group.DocumentGroup

class SelectionUpdateAction(private val owner: DocumentSortFragment) : (Boolean, DocumentGroup, Int) -> Unit {
    override fun invoke(isChecked: Boolean, group: DocumentGroup, adapterIndex: Int) {
        // Expanding inserts the group's entries right after its header row
        if (isChecked) {
            owner.displayItems.addAll(adapterIndex + 1, group.entries)
        } else {
            owner.displayItems.removeAll(group.entries)
        }
        owner.adapter.setItems(owner.displayItems)
        owner.adapter.notifyDataSetChanged()
    }
}

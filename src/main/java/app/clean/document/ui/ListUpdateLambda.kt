/*
 * Expands or collapses a group in the outer object's displayItems, then hands the whole list to
 * the adapter and refreshes every row.
 */
package app.clean.document.ui

import app.model.settings.Group2 as ItemGroup

/**
 * 分组展开/收起时更新列表
 */
class ListUpdateLambda(private val `this$0`: InitListLambda) : (Boolean, ItemGroup, Int) -> Unit {
    override operator fun invoke(isSelected: Boolean, parentItem: ItemGroup, index: Int) {
        var index = index
        if (isSelected) {
            // Entries go right after the group row, so a group at index 3 gets its entries from
            // index 4.
            index++
            `this$0`.`this$0`.displayItems.addAll(index, parentItem.entries)
        } else {
            // Every element equal to an entry is removed, wherever it sits in the list.
            `this$0`.`this$0`.displayItems.removeAll(parentItem.entries)
        }
        `this$0`.`this$0`.adapter.setData(`this$0`.`this$0`.displayItems)
        `this$0`.`this$0`.adapter.notifyDataSetChanged()
    }
}

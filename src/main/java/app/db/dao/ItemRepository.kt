package app.db.dao

import app.db.entity.ItemDetails

/**
 * Returns item details either for all items or filtered by a list of categories or values.
 */
interface ItemRepository {
    fun getAllItems(): List<ItemDetails>

    fun loadItems(categories: List<String>): List<ItemDetails>

    fun searchItems(values: List<String>): List<ItemDetails>
}

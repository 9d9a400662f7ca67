/*
 * Plain data holder, so equality and copy follow from the three lists.
 */
package app.model.state

/**
 * Three lists of [MeasuredItem]s.
 **/
data class ItemLists(var primaryItems: List<MeasuredItem>, var secondaryItems: List<MeasuredItem>, var tertiaryItems: List<MeasuredItem>) {
    companion object
}

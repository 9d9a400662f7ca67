/*
 * add stores the weight on the item and registers the item with that weight in a WeightedPicker.
 * next returns the item from the picker's draw.
 */
package app.toolkit.util.common

import app.debug.cache.WeightedPicker

/** Weighted draw of the wheel's prize pool (the items get their weight when added). */
class WeightRandom<T> {

    class Item<T>(val value: T) {
        var weight: Int = 0
    }

    private val picker = WeightedPicker<Item<T>>()

    fun add(item: Item<T>, weight: Int) {
        item.weight = weight
        picker.add(WeightedPicker.WeightedItem(item), weight)
    }

    fun next(): Item<T> = picker.draw().value
}

/*
 * Keeps items in insertion order and picks one by walking them against a random point below the
 * weight total.
 */
package app.debug.cache

import kotlin.random.Random

/** Picks one of its items at random, each as often as its weight says. */
class WeightedPicker<T> {

    /** An item; [weight] is set when it is added. */
    class WeightedItem<T>(val value: T) {
        var weight: Int = 0
    }

    private val items = ArrayList<WeightedItem<T>>()

    fun add(item: WeightedItem<T>, weight: Int) {
        item.weight = weight
        items.add(item)
    }

    /** Draws an item: the chance of each is its weight over the sum of the weights. */
    fun draw(): WeightedItem<T> {
        // Random.nextInt throws unless the total is positive, so an empty picker can't draw; with
        // weights 1 and 3, point 0 picks the first and points 1 to 3 the second.
        var point = Random.nextInt(items.sumOf { it.weight })
        for (item in items) {
            if (point < item.weight) return item
            point -= item.weight
        }
        return items.last()
    }

    /** Value of a drawn item. */
    fun random(weighted: Boolean): T = if (weighted) draw().value else items.random().value

    /** Value of an item drawn by weight. */
    fun next(): T = draw().value
}

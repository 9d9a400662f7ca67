/*
 * Pairs a name with a suspending block that returns a Boolean, and carries a mutable state.
 */
package app.data.dao

data class NamedTask(val name: String, val block: suspend () -> Boolean) {
    /**
     * Starts at 1. Being a body property, it is left out of data-class equality and copy.
     */
    var state = 1
}

/*
 * Defines the task contract and a mutable holder for one untyped value.
 */
package app.gallery.cleanup

interface Task {
    fun execute(): Boolean

    class ValueHolder(
        var value: Any,
    )
}

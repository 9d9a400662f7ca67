/*
 * Holds a fixed label, a changeable enabled flag and a replaceable no-argument callback.
 */
package app.model.settings

data class Entry(
    val label: String,
    var enabled: Boolean,
    var wrapper: () -> Unit
)

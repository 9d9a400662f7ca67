/*
 * Holds two Long values and an active flag, all defaulting to zero or false, plus an optional
 * mutable list of SyncOptions.
 */
package app.model.settings

data class Metrics(
    var first: Long = 0,
    var second: Long = 0,
    var children: MutableList<SyncOptions>? = null,
    var active: Boolean = false
)

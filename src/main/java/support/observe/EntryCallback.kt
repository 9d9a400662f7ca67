/*
 * A fun interface, so a Kotlin lambda can serve as the callback.
 */
package support.observe

import app.base.common.data.model.types.pair.KeyValue

/** Told of each entry (key and value) as it is set. */
fun interface EntryCallback {
    fun onEntry(entry: KeyValue)
}

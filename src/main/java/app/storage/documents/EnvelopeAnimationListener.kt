/*
 * Each accepted size adds to the record's running total: accepting 100 and then 50 raises it by
 * 150.
 */
package app.storage.documents

import app.settings.permission.UriRecord
import androidx.core.util.Consumer

/** Adds each file size it receives to [record]'s size. */
class EnvelopeAnimationListener(private val record: UriRecord) : Consumer<Long> {
    override fun accept(size: Long) {
        record.size += size
    }
}

package app.storage.documents

import app.settings.permission.UriRecord
import androidx.core.util.Consumer

/**
 * Callback that adds the received value to the stored timestamp of a [UriRecord].
 *
 * @param record the URI record to update
 */
class TimestampAccumulator<T>(@JvmField val record: UriRecord) : Consumer<Any?> {
  override fun accept(result: Any?) {
    val bytes = result as Long
    val current = record.timestamp
    record.timestamp = current + bytes
  }
}

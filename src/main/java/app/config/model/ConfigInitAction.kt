/*
 * A function object that, when invoked with a timestamp record, sends one decoded report through
 * ReportManager and never reads the record.
 */
package app.config.model

import app.cache.timing.Timestamp as TimestampRecord
import report.ReportManager
import strings.lookup.EncodedStringLookup

class ConfigInitAction : (TimestampRecord) -> Unit {

    override fun invoke(record: TimestampRecord) {
        ReportManager.getInstance().report(EncodedStringLookup.decode(byteArrayOf(), 8))
    }

}

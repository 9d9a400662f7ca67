/*
 * Formats epoch milliseconds with a new SimpleDateFormat on every call, using the default locale
 * and time zone. The date text ends in a space.
 */
package common.util.base.text.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as date and as time of day. */
object TimeFormatter {
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault()).format(Date(millis))

    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
}

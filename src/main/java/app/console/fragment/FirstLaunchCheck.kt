/*
 * Decides whether the stored timestamp from AppProxy falls on the current calendar day, and keeps
 * the answer in a time-limited ValueCache. When the timestamp is below 1000 or not earlier than
 * now, the day gap stays 0 and the answer is true.
 */
package app.console.fragment

import app.base.core.support.util.ValueCache
import app.core.log.AppLogger
import app.debug.cache.AppProxy
import app.support.text.codec.core.ResourceStringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object FirstLaunchCheck {
    // The computed result is reused for three hours.
    private val cachedFirstLaunch = ValueCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    // True when no whole day lies between the stored timestamp and now.
    fun isFirstLaunchToday(): Boolean {
        val cached = cachedFirstLaunch.get()
        // A null from the cache means no value has been stored yet, or the stored one has expired,
        // so the answer is worked out again.
        if (cached == null) {
            val lastTime: Long = AppProxy.getLastTimestamp().getValue()
            val currentTime = System.currentTimeMillis()
            var days = 0
            if (lastTime >= (1000) && currentTime > lastTime) {
                val reqCalendar = Calendar.getInstance()
                val now = Calendar.getInstance()
                reqCalendar.timeInMillis = lastTime
                now.timeInMillis = currentTime
                val reqDay = reqCalendar[Calendar.DAY_OF_YEAR]
                val nowDay = now[Calendar.DAY_OF_YEAR]
                val yearDiff = reqCalendar[Calendar.YEAR] - now[Calendar.YEAR]
                // Any change of year counts as 365 days, so 31 Dec to 1 Jan gives false even
                // though only one day passed.
                days = if (yearDiff != 0) {
                    365
                } else if (reqDay != nowDay) {
                    // Example: day 10 stored and day 12 now gives 2, so the result is false.
                    Math.abs(nowDay - reqDay)
                } else
                    0
                AppLogger.info(ResourceStringDecoder.decode(byteArrayOf(), 251) + days)
                if (days <= 0)
                    days = 0
            }
            // Example: the same day of the same year gives 0 and so true.
            val isFirst = days < 1
            cachedFirstLaunch.set(isFirst)
            return isFirst
        } else {
            val result = cachedFirstLaunch.get()!!
            return result
        }
    }
}

/*
 * Counts calendar days between a millisecond timestamp and now, whichever comes first. The two
 * instants are put in order and turned into calendars in the default time zone. The gap is the
 * rest of the earlier year, plus every full year in between, plus the day of year reached in the
 * later year.
 */
package app.clean.process

import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DayCounter {

    private const val DAYS_IN_365 = 365
    private const val DAYS_IN_LEAP_YEAR = 366

    // 类加载时解码一次，结果未保存
    init {
        StringDecoder.decode(byteArrayOf(), 179)
        StringDecoder.decode(byteArrayOf(), 130)
        StringDecoder.decode(byteArrayOf(), 112)
        ResourceStringDecoder.decode(byteArrayOf(), 132)
        ResourceStringDecoder.decode(byteArrayOf(), 168)
        StringDecoder.decode(byteArrayOf(), 227)
    }

    /**
     * 传入 千年 格式的时间，然后返回，与你现在的时间还差多少天，
     */
    fun daysSince(timeMillis: Long): Int {
        var base = timeMillis
        var now = Date().time
        // Swapping makes base the earlier instant, so the result is never negative and a future
        // timestamp counts the same as a past one.
        if (base >= now) {
            val temp = base
            base = now
            now = temp
        }

        var baseCalendar = Calendar.getInstance()
        var nowCalendar = Calendar.getInstance()
        baseCalendar.timeInMillis = base
        nowCalendar.timeInMillis = now

        // 如果差距一年之是内，直接加上天的差距
        val baseYear = baseCalendar[Calendar.YEAR]
        val alternateYear = nowCalendar[Calendar.YEAR]

        var days = 0

        val baseYearDay = baseCalendar[Calendar.DAY_OF_YEAR]
        val alternateYearDay = nowCalendar[Calendar.DAY_OF_YEAR]

        // 如果不是同一年，做好规划
        if (alternateYear > baseYear) {
            var baseSums = 0 // 用来保存base年，一共还有多少天，才能走到，alternate 那一年
            var alternateSums = 0 // 用来保存alternate年，走完移动到alternateYearDay那一天，一共是多少天
            // For example, base 2023 day 360 and now 2025 day 10 give baseSums 365-360=5, then 366
            // added for 2024, then alternateSums 10, for a total of 381.
            for (i in baseYear..alternateYear) {
                // 如果是第一次
                if (i == baseYear) {
                    // 判断传入的这年是不是闰年
                    if (GregorianCalendar().isLeapYear(baseYear)) {
                        baseSums = DAYS_IN_LEAP_YEAR - baseYearDay
                    } else {
                        baseSums = DAYS_IN_365 - baseYearDay
                    }
                    // 如果是交替年
                } else if (i == alternateYear) {
                    alternateSums = alternateYearDay
                } else {
                    days += if (GregorianCalendar().isLeapYear(i)) DAYS_IN_LEAP_YEAR else DAYS_IN_365
                }
                // 如果是最后一个，跳出循环结束
                if (i == alternateYear) {
                    break
                }
            }
            days += baseSums
            days += alternateSums
        } else if (alternateYear == baseYear) {
            // Within one year the result is a plain difference of day-of-year values, so it counts
            // calendar days rather than 24-hour periods: 23:59 to 00:01 the next day gives 1.
            days = nowCalendar[Calendar.DAY_OF_YEAR] - baseCalendar[Calendar.DAY_OF_YEAR]
        }
        return days
    }
}

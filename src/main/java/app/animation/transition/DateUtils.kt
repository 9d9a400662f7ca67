/*
 * Provides two calendar helpers: one checks whether a millisecond timestamp falls on a different
 * day from now in the default time zone, the other formats a Date with a caller-supplied pattern
 * in the default locale.
 */
package app.animation.transition

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 */
object DateUtils {

    init {
        // 初始化字符串常量（结果未使用）
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 219)
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 30)
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 85)
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 115)
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 12)
    }

    /**
     * 判断是否是当天
     * @param timestamp 时间戳（毫秒）
     * @return true表示不是同一天
     */
    fun isDifferentDay(timestamp: Long?): Boolean {
        // A null timestamp skips the comparison and falls through to return false, so null counts
        // as the same day.
        timestamp?.let {
            val timestampDate = Calendar.getInstance()
            val currentDate = Calendar.getInstance()
            timestampDate.timeInMillis = it

            // Both day of year and year must match, so a timestamp whose day of year equals
            // today's but whose year is earlier still yields true.
            return !((timestampDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)) &&
                timestampDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR))
        }
        return false
    }

    /**
     * 格式化日期
     * @param date 日期
     * @param pattern 格式
     */
    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on each call, and an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(date)
    }
}

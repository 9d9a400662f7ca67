/*
 * Counts days elapsed since a millisecond timestamp.
 */
package app.gallery.util

import kotlin.math.ceil

object DateUtil {

    @JvmStatic
    fun daysSince(timestamp: Long?): Int {
        // 如果没有时间戳，返回0
        if (timestamp == null) {
            return 0
        }

        val currentTime = System.currentTimeMillis()
        val difference = currentTime - timestamp

        // 将毫秒差异转换为天数
        val daysAgo = ceil(difference.toDouble() / (1000f * 60f * 60f * 24f)).toInt()

        return daysAgo
    }
}

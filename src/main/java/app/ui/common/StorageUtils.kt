/*
 * Holds two helpers: one colors a whole string, the other reports the used share of external
 * storage as a percent string.
 */
package app.ui.common

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

object StorageUtils {
    /**
     * 返回彩色字符的字符串
     */
    @JvmStatic
    fun colorText(str: String, color: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(str)
        val span = ForegroundColorSpan(color)
        // The span covers the whole text, and SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the
        // end take the color too.
        ssb.setSpan(span, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    /**
     * 获取已用存储占比(%)
     */
    @JvmStatic
    fun getFreeStoragePercent(): String {
        val path = Environment.getExternalStorageDirectory().path
        val statFs = StatFs(path)
        val totalBlocks = statFs.blockCount.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val blockSize = statFs.blockSize.toDouble()
        // Block size cancels out, giving the used share: 250 of 1000 blocks free gives (1 - 0.25)
        // * 100 = 75.
        val storagePercent =
            (1 - availableBlocks * blockSize / (totalBlocks * blockSize)) * 100
        // Scale 2 with DOWN truncates, so 75.678 becomes 75.67 before the percent sign is added.
        val percent = BigDecimal(storagePercent)
            .setScale(2, RoundingMode.DOWN)
            .toDouble()
        return "$percent%"
    }
}

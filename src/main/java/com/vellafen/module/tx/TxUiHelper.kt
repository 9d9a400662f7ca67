/*
 * Grades a size in bytes against two fixed limits, and builds size texts from SizeFormatter's
 * number and unit, with the cleaned part coloured yellow.
 */
package com.vellafen.module.tx

import android.graphics.Color
import android.text.SpannableStringBuilder
import app.shared.util.format.text.size.SizeFormatter
import app.ui.common.StorageUtils

/** The clean page header's grading of an app's cache size and its size texts. */
object TxUiHelper {

    enum class GRADE { Perfect, Health, Warn }

    /** Below 1000 KiB perfect, below 50 MiB healthy, else a warning (as the header's callers grade). */
    @JvmStatic
    fun getAppCacheLevel(size: Long): GRADE = when {
        // 1000 * 1024 = 1,024,000 bytes; for example, 1,000,000 is Perfect and 2,000,000 is
        // Health. Negative sizes also count as Perfect.
        size < 1000 * 1024 -> GRADE.Perfect
        // 1024 * 1024 * 50 = 52,428,800 bytes; a size exactly at this limit falls through to Warn.
        size < 1024 * 1024 * 50 -> GRADE.Health
        else -> GRADE.Warn
    }

    /** The size cleaned and the size left. */
    @JvmStatic
    fun getCleanResultText(cleaned: Long, left: Long): CharSequence =
        SpannableStringBuilder().also { appendSizeText(it, cleaned) }.append('/').append(SizeFormatter.format(left))

    /** Appends [size] with its unit, coloured. */
    @JvmStatic
    fun appendSizeText(span: SpannableStringBuilder, size: Long): SpannableStringBuilder =
        span.append(StorageUtils.colorText(SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size), Color.YELLOW))
}

/*
 * unitIndex picks the unit by repeated division by 1024, and every text form derives from it, so
 * the number and the unit always agree. delete resolves its path through the nested DurationUtil.
 */
package app.shared.util.format.text.size

import java.io.File
import java.util.Locale

/**
 * Byte sizes as text: a number part ("12.5") and a unit part ("MB") that screens show
 * apart or joined ("12.5MB"), plus the file helpers that go with them.
 */
object SizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    val instance: SizeFormatter
        get() = this

    /**
     * Divides by 1024 while the value is at least 1024, stopping at TB. For 1,572,864 bytes the
     * value goes to 1536, then 1.5, giving index 2 (MB). Negatives count as 0.
     */
    private fun unitIndex(bytes: Long): Int {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var index = 0
        while (value >= 1024.0 && index < UNITS.size - 1) {
            value /= 1024.0
            index++
        }
        return index
    }

    /** The number part: whole bytes below 1KB, one decimal above. */
    fun formatSize(bytes: Long): String {
        val index = unitIndex(bytes)
        // Index 0 means under 1 KB, so the exact count is returned, with negatives shown as "0".
        if (index == 0) return bytes.coerceAtLeast(0L).toString()
        var value = bytes.toDouble()
        repeat(index) { value /= 1024.0 }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.1f", value)
    }

    fun formatValue(bytes: Long): String = formatSize(bytes)

    fun formatNumber(bytes: Long): String = formatSize(bytes)

    /** The unit part: B, KB, MB, GB or TB. */
    fun formatUnit(bytes: Long): String = UNITS[unitIndex(bytes)]

    /** The unit part, as the junk scan shows it next to [formatSize]. */
    fun formatDuration(bytes: Long): String = formatUnit(bytes)

    /** Number and unit joined, e.g. "12.5MB". */
    fun format(bytes: Long): String = formatSize(bytes) + formatUnit(bytes)

    fun getSize(bytes: Long): String = format(bytes)

    /** Deletes the file or directory at [path]; true when nothing is left there. */
    fun delete(path: String?): Boolean {
        val file = DurationUtil.toFile(path) ?: return false
        // A missing file already counts as deleted.
        if (!file.exists()) return true
        // Returns false if any part of a directory could not be removed, though other parts may
        // already be gone.
        return file.deleteRecursively()
    }

    object DurationUtil {

        fun format(bytes: Long): String = SizeFormatter.format(bytes)

        fun toFile(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)
    }
}

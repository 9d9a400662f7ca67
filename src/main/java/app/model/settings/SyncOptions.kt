/*
 * Holds sync settings: an enabled flag that defaults to true, a label, a timeout in milliseconds
 * and an optional FeedEntry list. equals, hashCode and toString all compare or print the four
 * fields in one fixed order.
 */
package app.model.settings

import api.model.FeedEntry
import app.text.builder.support.BuilderStrings
import app.text.codec.keyed.KeyedDecoder
import strings.cipher.StringCipher

data class SyncOptions(
    var enabled: Boolean = true,
    var label: String = "",
    var timeoutMillis: Long = 0L,
    var items: List<FeedEntry>? = null
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SyncOptions -> false
            enabled != other.enabled -> false
            label != other.label -> false
            timeoutMillis != other.timeoutMillis -> false
            // Two null lists count as equal. A null list and any non-null list differ.
            items != other.items -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // A Boolean adds 1 for true and 0 for false, so an enabled instance hashes 31 * label-free
        // prefix higher by that bit.
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + timeoutMillis.hashCode()
        // A null list contributes 0. A non-null list contributes the List hash, which depends on
        // each entry's hash and position.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are stored encoded and decoded at runtime.
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 3)).append(enabled)
            .append(KeyedDecoder.decode(byteArrayOf(), 139)).append(label)
            .append(KeyedDecoder.decode(byteArrayOf(), 52)).append(timeoutMillis)
            .append(KeyedDecoder.decode(byteArrayOf(), 198)).append(items)
        return BuilderStrings.finishBuilder(byteArrayOf(), 128, builder)
    }
}

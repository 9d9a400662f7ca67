/*
 * Holds one ad slot's settings: equality and hashing use only the five constructor fields, while
 * source, priority, weight, level, size and extras are set afterward and ignored there, so configs
 * differing only in those details are equal.
 */
package app.ad.slot

import com.vellafen.api.biz.ad.entity.ad.AdSource
import app.events.click.ViewCreator
import codec.text.StringCodec
import androidx.lifecycle.LifecycleOwner
import app.crypto.ByteDecoder
import java.util.HashMap

class AdConfig constructor(
    val adId: String,
    var listener: LifecycleOwner? = null,
    var parent: ViewCreator? = null,
    var delay: Long = 0L,
    var retryCount: Int = 0
) {
    var source: AdSource = AdSource.UNKNOWN
    var priority: Int = 0
    var weight: Int = 0
    var level: Int = 0; var width: Int = 0; var height: Int = 0
    /**
     * Stays null until the first putExtra call creates it.
     */
    var extras: HashMap<String, String>? = null

    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = hashMapOf()
        }
        // The key and value are stored as values under two fixed decoded keys, so each call
        // replaces the pair left by the previous one.
        extras?.put(StringCodec.decode(byteArrayOf(), 203), key)
        extras?.put(StringCodec.decode(byteArrayOf(), 88), value)
    }

    override fun toString(): String {
        return "${ByteDecoder.decode(byteArrayOf(), 217)}$adId" +
            "${ByteDecoder.decode(byteArrayOf(), 83)}${listener != null}" +
            "${ByteDecoder.decode(byteArrayOf(), 247)}${parent != null}" +
            "${ByteDecoder.decode(byteArrayOf(), 97)}$delay" +
            "${StringCodec.decode(byteArrayOf(), 214)}$retryCount" +
            "${StringCodec.decode(byteArrayOf(), 218)}$source" +
            "${StringCodec.decode(byteArrayOf(), 88)}$level)"
    }

    /**
     * Compares the five constructor fields in order, with listener and parent checked by their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (adId != other.adId) return false
        if (listener != other.listener) return false
        if (parent != other.parent) return false
        if (delay != other.delay) return false
        if (retryCount != other.retryCount) return false

        return true
    }

    /**
     * Hashes the same fields as equals, so equal configs always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + delay.hashCode()
        result = 31 * result + retryCount
        return result
    }
}

/*
 * Samples received-byte counters to estimate download speed, and formats byte counts into size
 * strings and size tags. getSpeed keeps the previous reading and its time in volatile fields, so
 * each call measures bytes per second since the previous call and then replaces them.
 */
package app.device.info

import android.net.TrafficStats
import app.context.AppContext
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import java.util.Locale

object TrafficUtil {
    @Volatile
    private var lastRxBytes: Long = 0
    @Volatile
    private var lastTimeMillis: Long = 0

    init {
        // 类加载时解码一次，结果不使用
        ByteStringDecoder.decode(byteArrayOf(), 170)
    }

    /***
     * @return 网络下载速度 单位字节
     */
    fun getSpeed(): Long {
        val uid = AppContext.getApplicationContext().applicationInfo.uid
        var newRxBytes = TrafficStats.getUidRxBytes(uid)
        // If per-uid counts are unsupported the reading becomes 0; otherwise the device-wide total
        // is used rather than the uid count.
        if (newRxBytes == TrafficStats.UNSUPPORTED.toLong()) {
            newRxBytes = 0
        } else {
            newRxBytes = TrafficStats.getTotalRxBytes()
        }
        val time = System.currentTimeMillis()
        // Bytes per second: 512000 bytes over 2000 ms gives 512000 * 1000 / 2000 = 256000.
        val r = (newRxBytes - lastRxBytes) * 1000f / (time - lastTimeMillis)
        LogUtil.logWarning(
            ByteStringDecoder.decode(byteArrayOf(), 116),
            EncodedStringLookup.lookup(byteArrayOf(), 8) + (newRxBytes - lastRxBytes) +
                EncodedStringLookup.lookup(byteArrayOf(), 111) + (time - lastTimeMillis) +
                EncodedStringLookup.lookup(byteArrayOf(), 30) + r
        )
        lastTimeMillis = time
        lastRxBytes = newRxBytes
        return r.toLong()
    }

    /**
     * Picks a unit by strict thresholds, so exactly 1024 bytes goes to the last branch and 1536 is
     * divided once to 1.5.
     */
    fun formatBytes(bytes: Long): String {
        if (bytes > 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), EncodedStringLookup.lookup(byteArrayOf(), 156), (bytes / 1024f / 1024 / 1024))
        } else if (bytes > 1024 * 1024) {
            return String.format(Locale.getDefault(), EncodedStringLookup.lookup(byteArrayOf(), 152), (bytes / 1024f / 1024))
        } else if (bytes > 1024) {
            return String.format(Locale.getDefault(), EncodedStringLookup.lookup(byteArrayOf(), 64), (bytes / 1024f))
        }
        return String.format(Locale.getDefault(), EncodedStringLookup.lookup(byteArrayOf(), 115), (bytes * 1f))
    }

    fun getSizeTag(bytes: Long): String {
        // Bands test from largest down; 200000 bytes exceeds 102400 but not 524288, so it gets the
        // fourth tag.
        return if (bytes > 1024 * 1024 * 10) ByteStringDecoder.decode(byteArrayOf(), 66)
        else if (bytes > 1024 * 1024) EncodedStringLookup.lookup(byteArrayOf(), 167)
        else if (bytes > 1024 * 512) EncodedStringLookup.lookup(byteArrayOf(), 24)
        else if (bytes > 1024 * 100) ByteStringDecoder.decode(byteArrayOf(), 60)
        else if (bytes > 1024) EncodedStringLookup.lookup(byteArrayOf(), 69)
        else EncodedStringLookup.lookup(byteArrayOf(), 210)
    }
}

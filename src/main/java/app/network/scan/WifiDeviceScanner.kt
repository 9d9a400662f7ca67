/*
 * Probes each last-octet address of the target's prefix for reachability and reports each
 * reachable one to a callback. verify checks the target against a pattern, then splits 0 to 255
 * into four ranges scanned concurrently on the IO dispatcher. A shared Mutex keeps this scanner
 * from running onFound concurrently.
 */
package app.network.scan

import peldenia.data.api.SecurityCheck
import app.ui.transition.StringPair as TextPair
import androidx.core.util.Consumer
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * 在同一子网下枚举所有设备 IP 地址
 */
class WifiDeviceScanner : SecurityCheck {
    @JvmField
    val lock = Mutex()

    /**
     * Returns false without probing on a pattern mismatch; otherwise true, since every scanRange
     * call returns true.
     */
    override suspend fun verify(target: String, onFound: Consumer<TextPair>) = if (Pattern.compile(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 72)).matcher(target).matches()) {
        // subnet prefix up to and including the last dot
        val first = target.substring(0, 1 + target.lastIndexOf('.'))
        withContext(Dispatchers.IO) {
            // The ranges 0–63, 64–127, 128–191 and 192–255 cover 256 addresses, 64 each.
            val one = async{ scanRange(first, 0, 63, onFound) }
            val two = async{ scanRange(first, 64, 127, onFound) }
            val three = async{ scanRange(first, 128, 191, onFound) }
            val four = async{ scanRange(first, 192, 255, onFound) }
            one.await() && two.await() && three.await() && four.await()
        }
    } else {
        false
    }

    suspend fun scanRange(first: String, from: Int, to: Int, onFound: Consumer<TextPair>): Boolean {
        if (from <= to) {
            var i = from
            while (true) {
                val ip = first + i
                val result = try {
                    // With a 250 ms timeout, 64 silent hosts can take about 16 s.
                    InetAddress.getByName(ip).isReachable(250)
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    // Any failure counts as unreachable and the scan continues.
                    false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (result) {
                    lock.lock(null)
                    try {
                        onFound.accept(TextPair(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 65), ip))
                    } finally {
                        lock.unlock(null)
                    }
                }
                // Testing before incrementing keeps to = Int.MAX_VALUE from overflowing.
                if (i != to) {
                    i++
                } else {
                    break
                }
            }
        }
        return true
    }

}

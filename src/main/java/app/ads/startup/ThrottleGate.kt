/*
 * Decides whether an ad startup step may run, using a usage quota and a minimum interval since a
 * stored timestamp. The quota lives in a lazily built UsageLimiter, which is wired to
 * ThrottleSettings for its limits and ThrottleKeyProvider for its storage keys.
 * ThrottleKeyProvider reads its keys from the four string fields here, and those fields are set
 * when the object initialises. isThrottled reports the quota result, and tryAcquire compares the
 * seconds elapsed since the stored timestamp with a TTL from remote config.
 */
package app.ads.startup

import kotlinx.coroutines.rx2.await
import sdk.client.core.base.config.ConfigStore
import sdk.client.core.base.time.TimestampStore
import ads.presentation.fragment.UsageLimiter
import sdk.client.core.feature.services.CoreServices
import strings.cipher.StringCipher
import app.crypto.ByteDecoder
import lib.strings.StringDecoder
import kotlin.math.abs

object ThrottleGate {

  @JvmField
  val keyPrefix: String = run {
    val bs = byteArrayOf()
    ByteDecoder.decodeInPlace(bs, 198)
    String(bs, Charsets.UTF_8)
  }

  @JvmField
  val keySuffix: String = run {
    val bs = byteArrayOf()
    StringCipher.decode(bs, 139, bs, Charsets.UTF_8)
  }

  @JvmField
  val keyGroup: String = ByteDecoder.storedString()

  @JvmField
  val keyName: String = run {
    val bs = byteArrayOf()
    StringCipher.decode(bs, 143, bs, Charsets.UTF_8)
  }

  /**
   * Built on first access, so config and core services must be ready by then.
   */
  val backend by lazy {
    UsageLimiter(ThrottleSettings(), ThrottleKeyProvider(), CoreServices.instance.keyCHandle)
  }

  suspend fun isThrottled(): Boolean {
    // Returns true when the limiter reports that no quota is left.
    return !backend.checkQuota()
  }

  suspend fun tryAcquire(): Boolean {
    val ttl = ConfigStore
      .readyState
      .configValue
      ?.extraConfig
      ?.cacheSizeTtl ?: -1L
    // A missing config yields -1, so an absent, zero or negative TTL always allows the step after
    // logging.
    if (ttl <= 0L) {
      // Undo the chained XOR over the bytes
      val bs = byteArrayOf()
      for (i in 22 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (bs[0].toInt() xor 127).toByte()
      CoreServices
        .instance
        .keyCHandle
        .log(String(bs, Charsets.UTF_8))
      return true
    }
    return TimestampStore
      .lastTimestamp()
      .map { time ->
        val now = System.currentTimeMillis()
        // abs keeps elapsed non-negative if the clock moved backwards; for example, 90500 ms gives
        // 90 s, and with a TTL of 120 the result is false and both numbers are logged.
        val elapsed = abs(now - time) / 1000L
        (elapsed > ttl).also { res ->
          if (!res) {
            // Undo the chained XOR over the bytes
            val bs = byteArrayOf()
            for (i in 9 downTo 1) {
              bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 36).toByte()
            CoreServices
              .instance
              .keyCHandle
              .log(
                StringBuilder()
                  .append(String(bs, Charsets.UTF_8))
                  .append(StringDecoder.decode(byteArrayOf(), 179))
                  .append(ttl)
                  .append(StringDecoder.decode(byteArrayOf(), 103))
                  .append(elapsed)
                  .append(']')
                  .toString()
              )
          }
        }
      }
      .onErrorReturnItem(true)
      .await()
  }
}

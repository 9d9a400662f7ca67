/*
 * Replaces the url of a request in an observer chain with an encrypted parameter string, then
 * passes the request on. It pairs names with app fields from AppProxy, the OS release and the
 * device model, sorts the pairs with AdStatusNotifier, drops empty values and joins the rest with
 * PairFormatter. The text is Base64-encoded, encrypted with a key and IV both taken from
 * ConfigModel.config, and Base64-encoded again.
 */
package app.device.report.upload

import android.os.Build
import android.util.Base64
import app.config.model.ConfigModel
import app.debug.cache.AppProxy
import app.strings.StringTable
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import app.util.CoroutineRunner
import java.nio.charset.StandardCharsets
import java.security.AlgorithmParameters
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class TextBinder : EnvelopeVisibilityObserver {
    override fun process(chain: EnvelopeVisibilityObserver.Chain) {

        val sdk = chain.request()
        val version = Build.VERSION.RELEASE
        val build = Build.MODEL
        val proxy = AppProxy
        val mutableList = mutableListOf<Pair<String, String>>(
            ByteStringDecoder.decode(byteArrayOf(), 164) to proxy.appId,
            ByteStringDecoder.decode(byteArrayOf(), 29) to proxy.configValue,
            ByteStringDecoder.decode(byteArrayOf(), 194) to EncodedStringLookup.lookup(byteArrayOf(), 99),
            ByteStringDecoder.decode(byteArrayOf(), 254) to System.currentTimeMillis().toString(),
            ByteStringDecoder.decode(byteArrayOf(), 211) to proxy.channel,
            EncodedStringLookup.lookup(byteArrayOf(), 207) to proxy.appToken,
            ByteStringDecoder.decode(byteArrayOf(), 92) to proxy.sdkVersion,
            ByteStringDecoder.decode(byteArrayOf(), 17) to proxy.appKey)

        mutableList.add(ByteStringDecoder.decode(byteArrayOf(), 189) to proxy.packageName)

        mutableList.add(EncodedStringLookup.lookup(byteArrayOf(), 48) to version)

        mutableList.add(ByteStringDecoder.decode(byteArrayOf(), 101) to build)

        // Sorting runs before filtering, so the comparator alone fixes the order of the pairs that
        // are kept.
        mutableList.sortWith(AdStatusNotifier())

        val query = mutableList
            .filter { it.second.isNotEmpty() }
            .joinToString(separator = ByteStringDecoder.decode(byteArrayOf(), 29), transform = PairFormatter)

        val config = ConfigModel.config.toByteArray(StandardCharsets.UTF_8)

        val encoded = Base64.encode(query.toByteArray(), Base64.DEFAULT)
        // The transformation name is decoded in place
        val transformation = byteArrayOf()
        StringTable.xorDecode(transformation, 32)
        val cipher = Cipher.getInstance(String(transformation, Charsets.UTF_8))
        val secretKey = SecretKeySpec(config, StringTable.string28())
        val iv = AlgorithmParameters.getInstance(StringTable.string28())
        // The same config bytes serve as key and IV, so their length must fit both the key size
        // and the block size, or init throws.
        iv.init(IvParameterSpec(config))
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        val doFinal = cipher.doFinal(encoded)

        // NO_WRAP keeps the ciphertext on one line, unlike the DEFAULT encoding used on the plain
        // query.
        val result = Base64.encodeToString(doFinal, Base64.NO_WRAP)
        Objects.requireNonNull(sdk)
        sdk.url = result
        // The chain goes on only after the url is replaced; if any cipher step throws, the request
        // never proceeds.
        chain.proceed(sdk)
    }
}

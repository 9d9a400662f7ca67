/*
 * Checks whether the app's own signing certificate matches an expected value. After a one-second
 * suspension it reads the first signer certificate, hashes its encoded form with MessageDigest,
 * hex-encodes the hash and compares the text with a decoded expected string; below API 28 it
 * returns true without checking.
 */
package app.network.scan

import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContext
import app.device.info.HexUtil
import app.device.info.LogUtil
import codec.text.TextDecoder
import kotlinx.coroutines.delay
import lib.strings.StringDecoder
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

class SecurityCheckImpl {
    /**
     * 返回App签名摘要是否与预期值一致（低于Android 9时直接返回true）
     */
    suspend fun checkAppException():Boolean{
        delay(1_000)
        if (Build.VERSION.SDK_INT >= 28) {
            var signatureHash: String? = null
            try {
                val context = AppContext.getApplication()
                context.apply {
                    val packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    val signingInfo = packageInfo.signingInfo
                    // Only the first signer is used, and any further signers are ignored.
                    val bytes = signingInfo.apkContentsSigners[0].toByteArray()
                    val inputStream = ByteArrayInputStream(bytes)
                    val cf = CertificateFactory.getInstance(StringDecoder.decode(byteArrayOf(), 119))
                    val c = cf.generateCertificate(inputStream)
                    val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 111))
                    // The digest covers the whole encoded certificate, not only its key, whatever
                    // the variable name suggests.
                    val publicKey = digest.digest(c.encoded)
                    signatureHash = HexUtil.toHex(publicKey)
                }
            } catch (e: NoSuchFieldError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtil.logWarning(TextDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 209) + signatureHash)
            LogUtil.logWarning(StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 63))
            val expectedHash = TextDecoder.decode(byteArrayOf(), 35)
            // This is plain string equality, so the hex text must match exactly, including letter
            // case.
            if (expectedHash == signatureHash) {
                return true

            } else {
                return false
            }
        } else {
            return true
        }
    }
}

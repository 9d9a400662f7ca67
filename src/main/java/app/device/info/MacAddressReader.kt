/*
 * Returns a MAC address string. It first looks for a network interface with a looked-up name and
 * formats its hardware address. If that fails, it falls back to reading a file whole as text. Each
 * hardware byte is formatted with a looked-up format string, and the final character of the built
 * string is dropped. A matching interface without a hardware address yields an empty string and
 * skips the file. No matching interface, or an exception, sends control to the file. Null means
 * the file read failed as well.
 */
package app.device.info

import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object MacAddressReader {

    @JvmStatic
    fun readMacAddress(): String? {
        try {
            // Try to get the MAC address from network interfaces
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            // firstOrNull gives null when no interface has that name, which skips the block and
            // goes to the file fallback below.
            val networkInterface = interfaces.firstOrNull { it.name == ByteStringDecoder.decode(byteArrayOf(), 142) }
            if (networkInterface != null) {
                val macBytes = networkInterface.hardwareAddress
                if (macBytes != null) {
                    val macAddress = StringBuilder()
                    for (b in macBytes) {
                        macAddress.append(String.format(EncodedStringLookup.lookup(byteArrayOf(), 248), b))
                    }
                    // This check keeps deleteCharAt from failing when the hardware address has
                    // zero bytes.
                    if (macAddress.isNotEmpty()) {
                        macAddress.deleteCharAt(macAddress.length - 1)
                    }
                    return macAddress.toString()
                }
                // An empty string returned here ends the method without trying the file fallback.
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fallback to file system if it fails
        var fileInputStream: FileInputStream? = null
        var bufferedReader: BufferedReader? = null
        var stringWriter: StringWriter? = null
        var result: String? = null
        try {
            fileInputStream = FileInputStream(EncodedStringLookup.lookup(byteArrayOf(), 115))
            stringWriter = StringWriter()
            val charBuffer = CharArray(2048)
            var numRead: Int
            bufferedReader = BufferedReader(InputStreamReader(fileInputStream, ByteStringDecoder.decode(byteArrayOf(), 220)))
            // read returns -1 at end of stream. Each chunk of up to 2048 characters is copied
            // using only the numRead characters actually filled.
            while (bufferedReader.read(charBuffer).also { numRead = it } != -1) {
                stringWriter.write(charBuffer, 0, numRead)
            }
            result = stringWriter.toString()
            bufferedReader.close()
            stringWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
            bufferedReader?.close()
            stringWriter?.close()
        } finally {
            // The input stream is closed on every path, while the readers are closed separately on
            // success and on failure.
            fileInputStream?.close()
        }

        return result
    }
}

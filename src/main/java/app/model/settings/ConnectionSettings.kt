/*
 * Holds the parts of a connection address as seven mutable strings and gives them field-by-field
 * equality, hashing and text output. equals and hashCode visit the fields in the same order, so
 * instances with equal fields compare equal and hash alike. toString puts decoded label text
 * before each value and passes the builder to BuilderStrings.finishBuilder for the final string.
 */
package app.model.settings

import app.text.builder.support.BuilderStrings
import app.text.codec.keyed.KeyedDecoder
import strings.cipher.StringCipher

data class ConnectionSettings(
    var scheme: String = "",
    var userName: String = "",
    var password: String = "",
    var host: String = "",
    var port: String = "",
    var path: String = "",
    var query: String = ""
) {
    /**
     * Identity returns true at once, any non-ConnectionSettings including null returns false, and
     * the first differing field ends the check with false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ConnectionSettings -> false
            scheme != other.scheme -> false
            userName != other.userName -> false
            password != other.password -> false
            host != other.host -> false
            port != other.port -> false
            path != other.path -> false
            query != other.query -> false
            else -> true
        }
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so field order matters. With
     * scheme hashing to 2 and userName to 3, the result is 31*2+3 = 65 after two steps. Overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + scheme.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    /**
     * Each value is appended unchanged after its decoded label.
     */
    override fun toString(): String {
        // Field labels are stored encoded and decoded at runtime.
        val builder = StringBuilder()
            .append(KeyedDecoder.decode(byteArrayOf(), 128)).append(scheme)
            .append(KeyedDecoder.decode(byteArrayOf(), 173)).append(userName)
            .append(KeyedDecoder.decode(byteArrayOf(), 114)).append(password)
            .append(StringCipher.decode(byteArrayOf(), 253)).append(host)
            .append(StringCipher.decode(byteArrayOf(), 104)).append(port)
            .append(KeyedDecoder.decode(byteArrayOf(), 218)).append(path)
            .append(KeyedDecoder.decode(byteArrayOf(), 206)).append(query)
        return BuilderStrings.finishBuilder(byteArrayOf(), 202, builder)
    }
}

/*
 * Holds one entry's metadata in mutable fields, and its identity depends only on key.
 */
package app.settings.permission

import android.net.Uri

import strings.cipher.StringCipher
import app.strings.building.core.BuilderDecoder
import codec.text.TextDecoder
import java.util.Objects

/**
 * Because key is a var, changing it while the record sits in a hash-based set or map leaves it
 * stored under its old hash.
 */
class UriRecord(
    var name: String? = null,
    var size: Long = 0,
    var timestamp: Long = 0,
    var key: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var label: String? = null
) {

    /**
     * Equality needs the same runtime class and an equal key, and every other field is ignored, so
     * two records with null keys are equal; hashCode hashes key alone to match.
     */
    override fun equals(other: Any?) = (this === other) || (other != null
            && UriRecord::class == other::class
            && key == (other as UriRecord).key)

    override fun hashCode(): Int = Objects.hash(key)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 173)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 236)).append(size)
            .append(TextDecoder.decode(byteArrayOf(), 158)).append(timestamp)
            .append(StringCipher.decode(byteArrayOf(), 124)).append(key)
            .append(TextDecoder.decode(byteArrayOf(), 26)).append(mimeType)
            .append(TextDecoder.decode(byteArrayOf(), 209)).append(uri)
            .append(StringCipher.decode(byteArrayOf(), 181)).append(label)
        // The text is each label and value in declaration order, with the builder finished by
        // BuilderDecoder.appendAndBuild.
        return BuilderDecoder.appendAndBuild(byteArrayOf(-80), 153, builder)
    }
}

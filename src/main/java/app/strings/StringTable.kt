/*
 * Groups text-producing helpers in one object. Each numbered string function builds a new byte
 * array, undoes a chained XOR on it through xorDecode with a per-function key, and reads the
 * result as a UTF-8 String. The decode overloads and EncodedStringLookup return text built only
 * from their key argument, and the last six functions return fixed text. No member keeps state
 * between calls.
 */
package app.strings

object StringTable {

/**
 * Each numbered function from here on decodes its own array with its own key, and keys are not
 * unique: string08 and string24 both pass 31.
 */
fun string01(): String {
    // byteArrayOf makes a new array on every call, so the in-place decode never changes what a
    // later call starts from.
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 249))
}

fun string02(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 172))
}

fun string03(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 34))
}

fun string04(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 9))
}

fun string05(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 93))
}

fun string06(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 144))
}

fun string07(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 63))
}

fun string08(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 31))
}

fun string09(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 78))
}

// Undoes the chained XOR in place: each byte is XORed with its predecessor, the first with the key.
fun xorDecode(bytes: ByteArray, key: Int): ByteArray {
    // Walking from the last index down means bytes[i - 1] is still undecoded when it is used, and
    // going upward would XOR with bytes already decoded. For example, with key 1 the array [5, 7]
    // becomes [5, 2] in this loop, then [4, 2] after the first-byte step.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // key.toByte() keeps only the low eight bits, so keys above 127 still work: 249 becomes -7,
    // which has the same bit pattern 0xF9.
    bytes[0] = (bytes[0].toInt() xor key.toByte().toInt()).toByte()
    // Returns the same array it was given, now altered, rather than a copy.
    return bytes
}

fun string10(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 17))
}

fun string11(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 134))
}

fun string12(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 160))
}

fun string13(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 96))
}

fun string14(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 175))
}

fun string15(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 147))
}

fun string16(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 211))
}

fun string17(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 38))
}

fun string18(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 106))
}

fun string19(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 203))
}

fun string20(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 35))
}

fun string21(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 64))
}

fun string22(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 254))
}

fun string23(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 246))
}

fun string24(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 31))
}

fun string25(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 120))
}

fun string26(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 193))
}

fun string27(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 218))
}

fun string28(): String {
    val bytes = byteArrayOf()
    return String(xorDecode(bytes, 212))
}

    // Stand-ins for hidden strings that the callers read from this table (shared/PLAN.md, "Hidden strings"):
    // the key as decimal text, or the member's name where a call gives no key.
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * This overload ignores source and charset as well as bytes, so two calls with equal keys
     * always give equal text.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, source: ByteArray, charset: java.nio.charset.Charset): String = key.toString()

    /**
     * Gives the same result as the two-argument decode for the same key.
     */
    @JvmStatic
    fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()

    fun primaryDetail() = "primaryDetail"
    fun secondaryDetail() = "secondaryDetail"
    fun localeDetail() = "localeDetail"
    fun blockMessage() = "blockMessage"
    fun primaryTag() = "primaryTag"
    fun secondaryTag() = "secondaryTag"
}

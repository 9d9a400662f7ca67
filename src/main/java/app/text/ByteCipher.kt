// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text

object ByteCipher {
    /**
     * Returns key as decimal text, e.g. key 21 gives "21"; decrypt below gives the same.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Starts a fresh builder holding text, for the append methods below.
     */
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    /**
     * appendTo, appendDecoded and appendDecodedNumber all leave key's text followed by value in
     * the builder: "p", key 2 and value 7 give "p27".
     */
    @JvmStatic
    fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    /**
     * An Int value is appended as its digits, so key 1 with value 10 adds "110".
     */
    @JvmStatic
    fun appendDecodedNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }

    /**
     * Appends key's text and returns the builder's whole content; appendDecodedAndBuild below does
     * the same.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * These three return a one-entry map from key's decimal text to value, e.g. key 6 and null
     * give {"6"=null}.
     */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    @JvmStatic
    fun createBox(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatchers passed in (app.debug.cache.EventDispatcher, Callback) are missing: nothing is sent.
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun register(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }
}

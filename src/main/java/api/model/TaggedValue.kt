/*
 * Wraps a result as an integer code with an optional message and optional data of type T, where
 * code 0 marks success.
 */
package api.model

class TaggedValue<T>(
    var code: Int,
    var message: String? = null,
    var data: T? = null,
) {
    /**
     * Only the code decides: code 0 is success even when data is null, and every nonzero code,
     * negative ones included, is failure.
     */
    fun isSuccess(): Boolean = code == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // T is erased at runtime, so the check uses TaggedValue<*> and data values are compared by
        // their own equals.
        if (other !is TaggedValue<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Null message or data add 0; for code 1 with both null the hash is 31*(31*1+0)+0 = 961.
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "${ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 71)}$code" +
            "${o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 17)}$message" +
            "${ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 52)}$data)"

    companion object
}

/*
 * Defines a stateless model type where equality depends only on type, so its hash is a constant
 * that stays consistent with equals.
 */
package app.data.remote.model

// Carries no state: every instance equals every other one.
class EmptyValue {

    /**
     * Returns true for the same reference or for any other EmptyValue, and false for null or other
     * types.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is EmptyValue) {
                return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Evaluates to ((0 * 31 + 0) * 31 + 0) * 31 + 0, which is 0 for every instance.
        return ((0 * 31 + 0) * 31 + 0) * 31 + 0L.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0o00o0O(byteArrayOf(), 228, builder, 0)
        ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0OoOO0(byteArrayOf(), 137, builder, null)
        ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0OoOO0(byteArrayOf(), 87, builder, null)
        val builder1 = builder.append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 130)).append(0L)
        return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0000oO(byteArrayOf(-115), 164, builder1)
    }
}

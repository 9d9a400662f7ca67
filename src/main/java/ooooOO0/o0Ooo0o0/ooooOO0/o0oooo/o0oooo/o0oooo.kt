// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo

/**
 * The top-level function below does the same, so both call spellings give equal text.
 */
object o0oooo {
    /**
     * Answers the key's decimal text, ignoring the bytes.
     */
    @JvmStatic
    fun o0oooo(bytes: ByteArray, key: Int): String = key.toString()
}

// For the call ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo(...), which names this package, not the object:
// a class ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo would clash with this package.
fun o0oooo(bytes: ByteArray, key: Int): String = key.toString()

/*
 * One lazily created instance holds a mutable float that starts at 0f and that any caller may read
 * or overwrite.
 */
package common.state.holders

/** One float value that the app shares, held by a single instance. */
class FloatValueHolder private constructor() {
    var floatValue: Float = 0f

    companion object {
        private val shared by lazy { FloatValueHolder() }

        @JvmStatic
        fun getInstance(): FloatValueHolder = shared
    }
}

/*
 * Keeps one in-memory level, overwritten by update and read through textZoom; getInstance returns
 * the object itself.
 */
package support.common.settings.font

// The reading text size the user picked: 0 normal, 1 large, 2 larger.
object ContinuationResumeLambda {
    var textZoom: Int = 0

    fun update(level: Int) {
        textZoom = level
    }

    @JvmStatic
    fun getInstance(): ContinuationResumeLambda = this
}

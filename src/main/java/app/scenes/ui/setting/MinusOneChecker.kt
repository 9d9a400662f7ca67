/*
 * Maps a nullable result code to true only when it equals -1.
 */
package app.scenes.ui.setting

import java.util.function.Function

object MinusOneChecker : Function<Int?, Boolean?> {
    override fun apply(result: Int?): Boolean {
        return result != null && result == -1
    }
}

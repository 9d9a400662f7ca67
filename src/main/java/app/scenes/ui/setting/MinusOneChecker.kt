package app.scenes.ui.setting

import java.util.function.Function as oo00Oo0

object MinusOneChecker : oo00Oo0<Int?, Boolean?> {
    override fun apply(result: Int?): Boolean {
        return result != null && result == -1
    }
}

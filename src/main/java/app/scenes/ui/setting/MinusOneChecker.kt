package app.scenes.ui.setting

import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

object MinusOneChecker : oo00Oo0<Int?, Boolean?> {
    override fun apply(result: Int?): Boolean {
        return result != null && result == -1
    }
}

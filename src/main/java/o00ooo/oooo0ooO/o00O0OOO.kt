package o00ooo.oooo0ooO

import androidx.lifecycle.ViewModel

/** A view model under its shrunk name: [ooooOO0] is onCleared. */
abstract class o00O0OOO : ViewModel() {
    open fun ooooOO0() {}

    override fun onCleared() = ooooOO0()
}

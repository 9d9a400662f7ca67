package o00ooo.oo000oo0.o0OO0ooO

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction on [fm] under the made-up names its caller uses: [OOO00O] removes, [ooooOO0] commits. */
class o0oooo(fm: FragmentManager) {
    private val transaction = fm.beginTransaction()

    fun OOO00O(fragment: Fragment) {
        transaction.remove(fragment)
    }

    fun ooooOO0() {
        transaction.commitAllowingStateLoss()
    }
}

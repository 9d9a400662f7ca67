/*
 * Shows a fragment in a container view through one committed FragmentManager transaction, reusing
 * the fragment if it is already added. It removes fragments the same way. Each show call first
 * writes two log lines through SettingsKey.
 */
package app.storage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

object FragmentNavigator {

    init {
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 107)
    }

    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, rootViewId: Int, tag: String){
        SettingsKey.info(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 62),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228) + fragment
                    + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 107) + rootViewId)
        SettingsKey.info(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 92),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 149) + fragment
                    + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 142) + rootViewId)
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val isFragmentAdded = fragment.isAdded()
        // A fragment that is already added is only unhidden; adding the same instance a second
        // time would throw.
        if (isFragmentAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag is replaced by null, so the fragment is added with no tag.
            if (tag.isEmpty()) {
                transaction.add(rootViewId, fragment, null)
            } else {
                transaction.add(rootViewId, fragment, tag)
            }
        }
        // commit() only schedules the transaction, so the fragment is not shown yet when this
        // method returns.
        transaction.commit()
    }

    /**
     * then() runs as soon as commit() has scheduled the transaction, not after the transaction has
     * executed.
     */
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, rootViewId: Int, tag: String, then: () -> Unit) {
        showFragment(fragmentManager, fragment, rootViewId, tag)
        then()
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Also scheduled through commit(), so the removal happens later on the main thread.
        fragmentManager.beginTransaction().remove(fragment).commit()
    }
}

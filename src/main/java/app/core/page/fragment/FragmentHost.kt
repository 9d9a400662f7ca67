package app.core.page.fragment

import androidx.fragment.app.Fragment
import o00ooo.oooo0ooO.oo000oo0_2
import oooo0ooO.o0oooo.o0oooo.ooooOO.o00O0Oo_2

/**
 * A host interface providing access to the fragment page and a binding hook
 */
interface FragmentHost {
    val fragmentPage: o00O0Oo_2<Fragment>

    fun bindTo(owner: oo000oo0_2)
}

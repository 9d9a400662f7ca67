package app.core.page.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner as oo000oo0_2
import io.reactivex.rxjava3.core.Observable as o00O0Oo_2

/**
 * A host interface providing access to the fragment page and a binding hook
 */
interface FragmentHost {
    val fragmentPage: o00O0Oo_2<Fragment>

    fun bindTo(owner: oo000oo0_2)
}

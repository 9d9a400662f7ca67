package app.core.page.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * A host interface providing access to the fragment page and a binding hook
 */
interface FragmentHost {
    val fragmentPage: Observable<Fragment>

    fun bindTo(owner: LifecycleOwner)
}

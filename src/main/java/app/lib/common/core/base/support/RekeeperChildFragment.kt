/*
 * Fragment base whose onCreateView hands off to an overridable hook, so a subclass either names a
 * layout or builds its root view itself.
 */
package app.lib.common.core.base.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment whose root view comes from [onCreateRootView]: by default the [layoutRes] layout. */
abstract class RekeeperChildFragment : Fragment() {

    abstract val layoutRes: Int

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to the
     * container.
     */
    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateRootView(inflater, container)
}

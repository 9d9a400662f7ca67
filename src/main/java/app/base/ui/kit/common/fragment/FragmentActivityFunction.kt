/*
 * Asks the fragment on every call; requireActivity throws while the fragment isn't attached.
 */
package app.base.ui.kit.common.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity of [fragment]. */
class FragmentActivityFunction(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}

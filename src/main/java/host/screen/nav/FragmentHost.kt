/*
 * Extends PageNavigator with showFragment, so pages typed against this host can also switch
 * fragments.
 */
package host.screen.nav

import androidx.fragment.app.Fragment
import app.core.lib.common.arch.page.PageNavigator

/** A page navigator that shows other pages as fragments in its own container. */
interface FragmentHost : PageNavigator {
    fun showFragment(fragment: Fragment)
}

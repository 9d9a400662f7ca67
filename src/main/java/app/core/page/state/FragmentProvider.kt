package app.core.page.state

import androidx.fragment.app.Fragment

/**
 * Provides an Android fragment.
 */
interface FragmentProvider {
    @get:Throws(RuntimeException::class)
    val fragment: Fragment?
}

/*
 * Builds a fragment per position and tag, and reports readiness through a Boolean callback.
 */
package app.ui.container

import androidx.fragment.app.Fragment
import androidx.core.util.Consumer

interface ContainerView {
    fun createFragment(position: Int, fragTag: String): Fragment?
    fun checkReady(readyNotifier : Consumer<Boolean>)
}

package app.ui.container

import androidx.fragment.app.Fragment
import app.sdk.core.model.AdStatusNotifier

interface ContainerView {
    fun createFragment(position: Int, fragTag: String): Fragment?
    fun checkReady(readyNotifier : AdStatusNotifier<Boolean>)
}

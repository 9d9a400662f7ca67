/*
 * Ties the host's EventHub registration to a lifecycle. It registers the host on ON_CREATE. On
 * ON_DESTROY it unregisters the host and removes this observer, wrapped, from the lifecycle. It
 * ignores every other event.
 */
package app.guide.tutorial

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import events.bus.core.EventHub
import app.base.common.ui.dialog.host.DialogHostActivity as ResourceHost
import androidx.lifecycle.LifecycleOwner

class LifecycleCleanupObserver(
    @JvmField val target: ResourceHost,
    @JvmField val lifecycle: Lifecycle
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> EventHub.getInstance().register(target)
            Lifecycle.Event.ON_DESTROY -> {
                // This unregister balances the ON_CREATE registration, and it runs before the
                // observer detaches itself.
                EventHub.getInstance().unregister(target)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }

            else -> {}
        }
    }
}

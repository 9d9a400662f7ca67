/*
 * An invisible fragment that gets the memory widget pinned, then notifies its button observer and
 * removes itself. If a widget is already pinned it finishes at once; otherwise it requests a pin
 * and finishes on the next resume or after three seconds.
 */
package app.ui.fragment

import android.os.Bundle
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.base.ui.page.common.BaseFragment
import app.scenes.lib.widget.memory.MemoryWidgetUpdateScheduler
import app.scenes.lib.widget.memory.MemoryWidgetUtils

class WidgetFragment : BaseFragment() {

    val pendingShow = AtomicBoolean(false)

    val btnObserver by lazy { BtnInterfaceObserver(this) }

    override fun getLayoutRes(): Int = 0

    override fun initLayout() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        scope.launch(Dispatchers.Main) {
            if (MemoryWidgetUtils.hasPinnedWidget(requireActivity())) {
                showDialog()
            } else {
                val active = requireActivity()
                // Ask for the widget to be pinned when it is not there yet
                if (!MemoryWidgetUtils.hasPinnedWidget(active)) {
                    MemoryWidgetUtils.requestPinWidget(active)
                    // Updates are scheduled only if the widget is reported pinned right after the
                    // request returns; otherwise nothing is scheduled here.
                    if (MemoryWidgetUtils.hasPinnedWidget(active)) {
                        MemoryWidgetUpdateScheduler.enabled = true
                        MemoryWidgetUpdateScheduler.scheduleUpdate(active, 0)
                    }
                }
                // This makes the next onResume call showDialog, as the job below does after its
                // 3000 ms delay.
                pendingShow.set(true)
                viewScope.launch {
                    delay(3000)
                    showDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingShow.get()) {
            showDialog()
        }
    }

    // Notifies the observer and removes this fragment from its parent manager
    fun showDialog() {
        btnObserver.notifyResult(-0x2)

        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.remove(this)
        // Allowing state loss lets the removal go through even when showDialog runs from onResume
        // or from the delayed job after state has been saved.
        ft.commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

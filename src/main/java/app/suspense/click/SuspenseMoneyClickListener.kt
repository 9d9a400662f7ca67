/*
 * Reports a click on the floating money view to its listener. It passes the view, its positionTag
 * and money, and true.
 */
package app.suspense.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(val suspenseView: SuspenseMoneyView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (suspenseView.listener != null) {
            suspenseView.listener?.onSuspenseClick(
                suspenseView,
                suspenseView.positionTag,
                suspenseView.money,
                true
            )
        }
    }
}

/*
 * A (View) -> Unit click handler that reports an event and then navigates to a route built with
 * ARouter.
 */
package app.gallery

import android.view.View
import com.app.common.EventReporter
import app.support.text.codec.core.ResourceStringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object NavigateToPreview : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportEvent(ResourceStringDecoder.decode(byteArrayOf(), 166))
        ARouter.getInstance().build(ResourceStringDecoder.decode(byteArrayOf(), 153)).navigation()
        return
    }
}

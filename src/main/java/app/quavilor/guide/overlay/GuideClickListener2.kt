/*
 * Handles a guide overlay click: records the click time in GuideStore, passes the click on to the
 * highlighted view, then logs an event.
 */
package app.quavilor.guide.overlay

import android.view.View
import app.quavilor.guide.core.data.GuideStore
import codec.text.StringCodec
import app.debug.cache.EventDispatcher

class GuideClickListener2(
    val owner: GuideSetupLambda2
) : View.OnClickListener {
    override fun onClick(v: View) {
        GuideStore.getInstance().setLastClickTime(System.currentTimeMillis())
        owner.parent.view.performClick()
        EventDispatcher.onEvent(StringCodec.decode(byteArrayOf(), 96))
    }
}

/*
 * Adapts two Consumer callbacks to Guide.OnGuideShowListener, passing the same Guide straight to
 * whichever consumer matches each event.
 */
package app.quavilor.guide.core.callback

import androidx.core.util.Consumer
import com.mc.cpyr.guide.Guide

/** Hands a guide's showing to [onShown] and its going to [onDismiss]. */
class BooleanResumeConsumer(
    private val onShown: Consumer<Guide>,
    private val onDismiss: Consumer<Guide>
) : Guide.OnGuideShowListener {

    override fun onShown(guide: Guide) = onShown.accept(guide)

    override fun onDismiss(guide: Guide) = onDismiss.accept(guide)
}

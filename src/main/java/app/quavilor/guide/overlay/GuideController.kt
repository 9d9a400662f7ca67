/*
 * Holds the page's shown Guide and a lazy QuavilorGuide in a ViewModel, so both outlive
 * configuration changes.
 */
package app.quavilor.guide.overlay

import androidx.lifecycle.ViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.quavilor.manager.QuavilorGuide

/** The guides a page shows: the click guide over its target, and the module's guide when one is given. */
class GuideController : ViewModel() {
    var guide: Guide? = null
    lateinit var guideLazy: Lazy<QuavilorGuide>
}

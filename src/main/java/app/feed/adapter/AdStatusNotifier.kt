/*
 * Picks which feed item binder class renders a page model: two or more binders always get the
 * multi-image layout, otherwise a remote config flag chooses between image and plain layouts.
 */
package app.feed.adapter

import com.ad.core.common.config.remote.ConfigChecker
import app.ad.ui.PageModel
import com.app.news.ad.ui.bs2str
import app.adapter.base.BaseItemAdapter as ItemViewBinder
import kotlin.reflect.KClass

object AdStatusNotifier {

    fun adapterClassOf(model: PageModel): KClass<out ItemViewBinder<*, *>> {
        val ad = model.binders
        return if (ad.size > 1) {
            MultiImageFeedAdapter::class
        } else if (isImageLayoutEnabled()) {
            ImageFeedAdapter::class
        } else {
            FeedAdapter::class
        }
    }

    private fun isImageLayoutEnabled(): Boolean {
        // The flag defaults to false, so FeedAdapter is used unless the config turns it on.
        return ConfigChecker.isEnabled(
            bs2str(byteArrayOf(), 11, 60),
            false
        )
    }
}

/*
 * Maps a layout id, and a root view whose tag names that layout, to the binding class that serves
 * it. Only single-root layouts are supported. LAYOUTS lists the ten known layouts and is the one
 * table that both getDataBinder and getLayoutId use.
 */
package app.news

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding3.BannerAdManager
import app.ui.binding3.ContainerLoadingBindingImpl
import app.ui.binding3.LinearBindingBase
import app.ui.binding3.RefreshListBindingImpl
import app.ui.binding3.TabPagerBinding
import app.ui.binding3.TextItemBindingImpl
import app.ui.binding3.ImageTextBindingImpl
import app.ui.binding3.NewsAdBinding
import app.ui.binding3.NewsImageBinding
import app.news.feature.feed.databinding.NewsItemNewsImage3Binding

/** Data-binding mapper of the news module (app.news): the news tab's container, multi-tab page, tab list and its items (text, video, one- and three-picture articles, ads), error panel and the content SDK's news page. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An id outside LAYOUTS answers null before the tag is checked.
        val name = LAYOUTS[layoutId] ?: return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        // The root's tag must be layout/<name>_0. For example, news_item_news expects
        // "layout/news_item_news_0", and a view tagged for another layout throws even when the id
        // is known.
        if (tag != "layout/${name}_0") throw IllegalArgumentException("The tag for $name is invalid. Received: $tag")
        // news_layout_error is in LAYOUTS but has no case here, so it gets LinearBindingBase, as
        // would any other listed id without a case.
        return when (layoutId) {
            R.layout.news_fragment_container -> ContainerLoadingBindingImpl(component, view)
            R.layout.news_fragment_news_multi -> TabPagerBinding(component, view)
            R.layout.news_fragment_tt -> BannerAdManager(component, view)
            R.layout.news_fragment_news_single -> RefreshListBindingImpl(component, view)
            R.layout.news_item_news -> TextItemBindingImpl(component, view)
            R.layout.news_item_news_video -> ImageTextBindingImpl(component, view)
            R.layout.news_item_news_image -> NewsImageBinding(component, view)
            R.layout.news_item_news_ad -> NewsAdBinding(component, view)
            R.layout.news_item_news_image3 -> NewsItemNewsImage3Binding(component, view)
            else -> LinearBindingBase(component, view)
        }
    }

    /**
     * Layouts with several root views are not handled: this answers null for every id.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Does a reverse lookup by scanning LAYOUTS in order. "layout/news_item_news_image3_0" gives
     * that layout's id, and a null or unknown tag gives 0.
     */
    override fun getLayoutId(tag: String?): Int =
        LAYOUTS.entries.firstOrNull { tag == "layout/${it.value}_0" }?.key ?: 0

    private companion object {
        val LAYOUTS = mapOf(
            R.layout.news_fragment_container to "news_fragment_container",
            R.layout.news_fragment_news_multi to "news_fragment_news_multi",
            R.layout.news_layout_error to "news_layout_error",
            R.layout.news_fragment_tt to "news_fragment_tt",
            R.layout.news_fragment_news_single to "news_fragment_news_single",
            R.layout.news_item_news to "news_item_news",
            R.layout.news_item_news_video to "news_item_news_video",
            R.layout.news_item_news_image to "news_item_news_image",
            R.layout.news_item_news_ad to "news_item_news_ad",
            R.layout.news_item_news_image3 to "news_item_news_image3",
        )
    }
}

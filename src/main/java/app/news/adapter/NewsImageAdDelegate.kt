/*
 * Binds a news ad row showing a title, a summary and three images. The holder inflates
 * news_item_news_image3. bindData fills the texts, hides or shows the image container depending on
 * tags, and loads tag entries into the image views. Then, if the item carries a pending consumer,
 * bindData hands it this holder's FeedAdViews grouping of key, root view and the title, summary
 * and container views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.CachedImageLoader
import app.ui.transition.ShareItem as FeedAdItem
import app.ui.transition.TransitionGroup as FeedAdViews
import app.ui.binding2.BindingAdapter
import app.news.feature.feed.R
import app.news.feature.feed.databinding.NewsItemNewsImage3Binding
import java.util.ArrayList

class NewsImageAdDelegate(val key: String) : BindingAdapter<FeedAdItem>() {
    // 创建带绑定的ViewHolder
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, parent, false)
        return NewsImageAdViewHolder(view)
    }

    inner class NewsImageAdViewHolder(view: View) : BindingViewHolder<FeedAdItem, NewsItemNewsImage3Binding>(view) {

        /**
         * Built on first use, after binding exists, and kept for the holder's life, so every later
         * pending consumer for this holder gets the same instance.
         */
        val viewsLazy by lazy {
            FeedAdViews(
                key,
                itemView.rootView,
                arrayListOf<View>(
                    (binding as NewsItemNewsImage3Binding).title,
                    (binding as NewsItemNewsImage3Binding).summary,
                    (binding as NewsItemNewsImage3Binding).container
                ),
                ArrayList()
            )
        }

        override fun bindData(data: FeedAdItem) {
            val item = data as FeedAdItem

            (binding as NewsItemNewsImage3Binding).title.text = item.title
            (binding as NewsItemNewsImage3Binding).summary.text = item.summary

            // 加载三张图片
            if (item.tags.isNullOrEmpty()) {
                (binding as NewsItemNewsImage3Binding).container.visibility = View.GONE
            } else {
                (binding as NewsItemNewsImage3Binding).container.visibility = View.VISIBLE
                // Tags index 0 goes to icon, 1 to image and 2 to badge.
                CachedImageLoader.getInstance().loadWithDefaults((binding as NewsItemNewsImage3Binding).icon, item.tags!![0])
                CachedImageLoader.getInstance().loadWithDefaults((binding as NewsItemNewsImage3Binding).image, item.tags!![1])
                CachedImageLoader.getInstance().loadWithDefaults((binding as NewsItemNewsImage3Binding).badge, item.tags!![2])
            }

            // A null pending skips the hand-off.
            item.pending?.let { onItem ->
                onItem.accept(viewsLazy)
            }
        }
    }
}

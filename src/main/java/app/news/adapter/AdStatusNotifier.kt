/*
 * Shows a ShareItem as a news row with text and one image. The adapter inflates the row layout and
 * wraps it in a view holder. On each bind, the holder writes the item's label and uri into two
 * text views and loads an image. It then hands the item's pending callback a TransitionGroup,
 * which the holder builds once and keeps.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.R
import app.image.CachedImageLoader
import app.ui.binding2.BindingAdapter
import app.ui.binding3.NewsImageBinding
import app.ui.transition.ShareItem
import app.ui.transition.TransitionGroup

class AdStatusNotifier(val key: String) : BindingAdapter<ShareItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.news_item_news_image, parent, false)
        return WifiStateViewHolder(itemView)
    }

    inner class WifiStateViewHolder(itemView: View) : BindingViewHolder<ShareItem, NewsImageBinding>(itemView) {
        /**
         * Built on first access and then reused by every later bind of this holder. Title, summary
         * and image go in the first list, and the second list is empty.
         */
        val transitionGroup by lazy {
            val imageBinding = binding as NewsImageBinding
            TransitionGroup(key, itemView.rootView, arrayListOf<View>(imageBinding.titleView, imageBinding.summaryView, imageBinding.image), arrayListOf())
        }

        override fun bindData(newsItem: ShareItem) {
            val imageBinding = binding as NewsImageBinding
            imageBinding.titleView.text = newsItem.label
            imageBinding.summaryView.text = newsItem.uri
            // Uses only the first tag: tags ["a","b"] loads "a", while null or empty tags pass "".
            CachedImageLoader.getInstance().loadWithDefaults(imageBinding.image, newsItem.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: "")
            // When pending is null the lazy group is never built.
            newsItem.pending?.accept(transitionGroup)
        }
    }
}

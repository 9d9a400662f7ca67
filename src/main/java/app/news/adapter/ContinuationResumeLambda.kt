/*
 * Shows a ShareItem as an ad row. The adapter inflates the ad layout into a view holder. On each
 * bind, the holder shows or hides the label and loads the main image and the owner image. It fills
 * the summary and action button text, using helper-made fallback strings. Last, it passes a
 * TransitionGroup, built once per holder, to the item's pending callback.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.R
import app.image.CachedImageLoader
import app.ui.binding2.BindingAdapter
import app.ui.binding3.NewsAdBinding
import app.ui.transition.ShareItem
import app.ui.transition.TransitionGroup

class ContinuationResumeLambda(val key: String) : BindingAdapter<ShareItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return NewsContainerDelegate(inflater.inflate(R.layout.news_item_news_ad, group, false))
    }

    inner class NewsContainerDelegate(view: View) : BindingViewHolder<ShareItem, NewsAdBinding>(view) {
        /**
         * Label, image, summary, owner image and action button go in the first list, and the title
         * alone goes in the second.
         */
        val transitionGroup by lazy {
            val adBinding = binding as NewsAdBinding
            TransitionGroup(key, view.rootView,
                arrayListOf<View>(adBinding.labelView, adBinding.image, adBinding.summaryView, adBinding.ownerImage, adBinding.actionButton),
                arrayListOf<View>(adBinding.titleView))
        }

        override fun bindData(newsItem: ShareItem) {
            val adBinding = binding as NewsAdBinding

           // A null or "" label sets the view to GONE. Any other text makes it VISIBLE and shows
           // that text.
           newsItem.label
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    adBinding.labelView.visibility = View.VISIBLE
                    adBinding.labelView.text = it
                } ?: run {
                   adBinding.labelView.visibility = View.GONE }

            CachedImageLoader.getInstance().loadWithDefaults(adBinding.image, newsItem.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: "")
            // A null summary falls back to the helper's result.
            adBinding.summaryView.text = newsItem.summary ?: o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 16)
           // When enabled is true the first helper supplies the text. When enabled is false, or
           // that helper returns null, the second helper supplies it.
           adBinding.actionButton.text = newsItem.enabled.takeIf { it }?.let { o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 188) }
               ?: ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 22)
            // A null owner passes "" to the loader.
            CachedImageLoader.getInstance().loadWithDefaults(adBinding.ownerImage, newsItem.owner ?: "")
            newsItem.pending?.accept(transitionGroup)
        }
    }
}

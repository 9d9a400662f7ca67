/*
 * Binds ShareItem rows for a RecyclerView using an image-and-text layout: label goes to descText,
 * mime to titleText, and the first tag is the image source for imageView. Each view holder lazily
 * builds one TransitionGroup from newsKey, its root view and the description, image and title
 * views. The group is built only when a bound item has a pending callback, which then receives it,
 * after the text and image are set.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.R
import app.image.CachedImageLoader
import app.ui.binding2.BindingAdapter
import app.ui.binding3.ImageTextBinding
import app.ui.transition.ShareItem
import app.ui.transition.TransitionGroup

class NewsVideoItemDelegate(
    private val newsKey: String
) : BindingAdapter<ShareItem>() {

    inner class NewsVideoViewHolder(view: View) : BindingViewHolder<ShareItem, ImageTextBinding>(view) {

        /**
         * The view order here is description, image, title, which differs from the text-only
         * delegate's list; the group keeps this order.
         */
        val lazyItem = lazy {
            TransitionGroup(
                newsKey,
                view.rootView,
                arrayListOf(
                    (binding as ImageTextBinding).descText,
                    (binding as ImageTextBinding).imageView,
                    (binding as ImageTextBinding).titleText,
                ),
                ArrayList()
            )
        }

        override fun bindData(data: ShareItem) {
            val item = data as ShareItem

            (binding as ImageTextBinding).descText.text = item.label
            (binding as ImageTextBinding).titleText.text = item.mime

            // first tag is the cover image, empty when there are no tags
            val tag = item.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

            // The loader is called on every bind, even when tag fell back to an empty string, so
            // the image view gets a request for each item it shows.
            CachedImageLoader.getInstance().loadWithDefaults((binding as ImageTextBinding).imageView, tag)

            // As in the text delegate, the group is built only on the first bind whose item has a
            // pending callback, then reused for this holder.
            item.pending?.accept(lazyItem.value)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, group, false)
        return NewsVideoViewHolder(view)
    }

}

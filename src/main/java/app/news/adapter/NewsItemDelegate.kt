/*
 * Binds ShareItem rows for a RecyclerView using a text-only layout, putting each item's label, uri
 * and mime into three text views. Each view holder keeps one lazily built TransitionGroup keyed by
 * newsKey over its root view and those three text views. The group is built only the first time a
 * bound item has a pending callback, and that callback then receives it.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.R
import app.ui.binding2.BindingAdapter
import app.ui.binding3.TextItemBinding
import app.ui.transition.ShareItem
import app.ui.transition.TransitionGroup

class NewsItemDelegate(
    private val newsKey: String
) : BindingAdapter<ShareItem>() {

    inner class NewsItemViewHolder(view: View) : BindingViewHolder<ShareItem, TextItemBinding>(view) {

        /**
         * The group is built at most once per holder, so a recycled holder hands the same instance
         * to every later item's pending callback.
         */
        val lazyItem = lazy {
            TransitionGroup(
                newsKey,
                view.rootView,
                arrayListOf(
                    (binding as TextItemBinding).thirdText,
                    (binding as TextItemBinding).secondText,
                    (binding as TextItemBinding).firstText,
                ),
                ArrayList()
            )
        }

        override fun bindData(data: ShareItem) {
            val item = data as ShareItem
            // 设置标题
            (binding as TextItemBinding).thirdText.text = item.label
            (binding as TextItemBinding).secondText.text = item.uri
            (binding as TextItemBinding).firstText.text = item.mime

            // Reading lazyItem.value only when pending is non-null means holders whose items never
            // carry a callback never build a group.
            item.pending?.accept(lazyItem.value)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        val view = inflater.inflate(R.layout.news_item_news, group, false)
        return NewsItemViewHolder(view)
    }
}

package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.CachedImageLoader
import app.news.core.component.info.feed.FeedAdItem
import app.news.core.component.info.feed.FeedAdViews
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

    inner class NewsImageAdViewHolder(view: View) : BindingViewHolder(view) {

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

        override fun bindData(data: Any) {
            val item = data as FeedAdItem

            (binding as NewsItemNewsImage3Binding).title.text = item.title
            (binding as NewsItemNewsImage3Binding).summary.text = item.summary

            // 加载三张图片
            if (item.urls.isNullOrEmpty()) {
                (binding as NewsItemNewsImage3Binding).container.visibility = View.GONE
            } else {
                (binding as NewsItemNewsImage3Binding).container.visibility = View.VISIBLE
                CachedImageLoader.getInstance().loadDefaults((binding as NewsItemNewsImage3Binding).icon, item.urls[0])
                CachedImageLoader.getInstance().loadDefaults((binding as NewsItemNewsImage3Binding).image, item.urls[1])
                CachedImageLoader.getInstance().loadDefaults((binding as NewsItemNewsImage3Binding).badge, item.urls[2])
            }

            item.callback?.let { onItem ->
                onItem.accept(viewsLazy)
            }
        }
    }
}

/*
 * Holds the four views of a news-feed picture ad, each looked up once by id in the root it is
 * given. inflate inflates news_ad_tmpl_media_pic against parent without attaching it, so the root
 * still takes layout params from parent. It then adds the root to parent only when attachToParent
 * is true and parent is not null.
 */
package app.news.feature.feed.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout news_ad_tmpl_media_pic: a news-feed picture ad: title, picture, media [container] and footer.
 */
class NewsAdTmplMediaPicBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val title: TextView = root.findViewById(R.id.news_ad_tmpl_media_pic_title)

    @JvmField
    val image: ImageView = root.findViewById(R.id.news_ad_tmpl_media_pic_image)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.news_ad_tmpl_media_pic_container)

    @JvmField
    val footer: TextView = root.findViewById(R.id.news_ad_tmpl_media_pic_footer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsAdTmplMediaPicBinding {
            val root = inflater.inflate(R.layout.news_ad_tmpl_media_pic, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NewsAdTmplMediaPicBinding = NewsAdTmplMediaPicBinding(view)
    }
}

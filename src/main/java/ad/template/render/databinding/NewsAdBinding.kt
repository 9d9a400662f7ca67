/*
 * Holds the title, subtitle, picture and media container of an inflated news_ad root, each found
 * by id when the binding is built. inflate and bind both produce a binding over that one root.
 */
package ad.template.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout news_ad: a news-list ad card: title, subtitle, picture and the [container] of the ad's own media view.
 */
class NewsAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.news_ad_title_view)

    @JvmField
    val subtitleView: TextView = root.findViewById(R.id.news_ad_subtitle_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.news_ad_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.news_ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsAdBinding {
            val root = inflater.inflate(R.layout.news_ad, parent, false)
            // A null parent skips attaching even when attachToParent is true; the caller then adds
            // the root itself.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NewsAdBinding = NewsAdBinding(view)
    }
}

/*
 * Keeps the title, picture, media container and footer of the media ad template, found once by id
 * when the binding is built. Unlike the image-and-text template, it has no subtitle view.
 */
package app.ads.feed.ui.template.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout nf__ad_tmpl_media_p: the news-feed media ad template: title, picture, media [container] and footer.
 */
class AdTemplateMediaBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.nf__ad_tmpl_media_p_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.nf__ad_tmpl_media_p_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.nf__ad_tmpl_media_p_container)

    @JvmField
    val footerView: TextView = root.findViewById(R.id.nf__ad_tmpl_media_p_footer_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdTemplateMediaBinding {
            // The root is inflated detached and added to parent only when attachToParent is true
            // and parent is not null.
            val root = inflater.inflate(R.layout.nf__ad_tmpl_media_p, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AdTemplateMediaBinding = AdTemplateMediaBinding(view)
    }
}

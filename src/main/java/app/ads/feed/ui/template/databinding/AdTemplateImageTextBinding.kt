/*
 * Keeps the five views of the image-and-text ad template, looked up once in the constructor.
 * Inflate inflates detached, adds the root to parent only when asked, then hands the root to bind.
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
 * Binding of layout nf__ad_tmpl_image_text: the news-feed image-and-text ad template: title, subtitle, picture, media [container] and footer.
 */
class AdTemplateImageTextBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.nf__ad_tmpl_image_text_title_view)

    @JvmField
    val subtitleView: TextView = root.findViewById(R.id.nf__ad_tmpl_image_text_subtitle_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.nf__ad_tmpl_image_text_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.nf__ad_tmpl_image_text_container)

    @JvmField
    val footerView: TextView = root.findViewById(R.id.nf__ad_tmpl_image_text_footer_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdTemplateImageTextBinding {
            val root = inflater.inflate(R.layout.nf__ad_tmpl_image_text, parent, false)
            if (attachToParent) parent?.addView(root)
            // bind also wraps a view inflated elsewhere, which must carry all five ids because
            // every field is non-null.
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AdTemplateImageTextBinding = AdTemplateImageTextBinding(view)
    }
}

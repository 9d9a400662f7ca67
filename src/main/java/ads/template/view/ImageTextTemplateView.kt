/*
 * Renders an ad card from an image-and-text layout. createMainView inflates the layout through
 * data binding and keeps the binding, and the getters hand the base renderer the image, container,
 * title, subtitle and footer views from it.
 */
package ads.template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ads.feed.ui.template.databinding.AdTemplateImageTextBinding

class ImageTextTemplateView : BaseCardRenderer() {

    /**
     * Set only by createMainView, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdTemplateImageTextBinding

    override fun createMainView(context: Context, parent: ViewGroup, adData: AdViewData): View {
        // Passing false means the view is not added to parent here; parent only supplies layout
        // params, and the caller attaches the returned root.
        binding = ViewDataBinding.inflateInternal(
            LayoutInflater.from(context),
            LayoutIds.nf__ad_tmpl_image_text,
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getImageView(): ImageView = binding.imageView
    override fun getContainer(): ViewGroup = binding.container
    override fun getTitleView(): TextView = binding.titleView
    override fun getSubtitleView(): TextView = binding.subtitleView
    override fun getFooterView(): TextView = binding.footerView
}

/*
 * Inflates the news ad layout and exposes its image, container, title and subtitle views to the
 * base renderer. No icon or action getter is overridden here. Each getter reads the binding stored
 * by createMainView, so calling one before it throws UninitializedPropertyAccessException.
 */
package ad.template.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import ad.template.render.databinding.NewsAdBinding

class NewsAdView : BaseCardRenderer() {

    lateinit var binding: NewsAdBinding


    override fun createMainView(context: Context, parent: ViewGroup, adData: AdViewData): View {
        // Each call inflates a fresh layout and replaces binding, so the getters refer to the
        // latest card.
        binding = NewsAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        return binding.root

    }


    override fun getImageView(): ImageView? = binding.imageView

    override fun getContainer(): ViewGroup? = binding.container

    override fun getTitleView(): TextView? = binding.titleView

    override fun getSubtitleView(): TextView? = binding.subtitleView

}

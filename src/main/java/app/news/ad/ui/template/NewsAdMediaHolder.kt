/*
 * Inflates a media-picture ad card layout through view binding and exposes its title, footer,
 * image and container views to BaseCardRenderer through the getter overrides.
 */
package app.news.ad.ui.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import app.news.feature.feed.databinding.NewsAdTmplMediaPicBinding

class NewsAdMediaHolder : BaseCardRenderer() {
    /**
     * Stays null until createMainView runs, so every getter below returns null before that; each
     * createMainView call replaces it with a new binding.
     */
    var binding: NewsAdTmplMediaPicBinding? = null
    override fun createMainView(context: Context, parent: ViewGroup, adData: AdViewData): View {
        binding = NewsAdTmplMediaPicBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return requireNotNull(binding).root
    }

    override fun getTitleView(): TextView?{
        return binding?.title
    }

    override fun getFooterView(): TextView? {
        return binding?.footer
    }

    override fun getImageView(): ImageView?  {
        return binding?.image
    }

    override fun getContainer(): ViewGroup? {
        return binding?.container
    }
}

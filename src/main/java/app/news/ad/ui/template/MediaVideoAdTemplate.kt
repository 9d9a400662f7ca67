/*
 * Video ad card renderer over MediaVideoAdBinding. createMainView inflates and keeps the binding,
 * and the getters expose its image, container and title views. No footer getter is overridden, so
 * BaseCardRenderer's own getFooterView applies.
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
import app.module.feature.news.databinding.MediaVideoAdBinding

class MediaVideoAdTemplate : BaseCardRenderer() {
    /**
     * Remains null until createMainView runs, and the getters return null until then.
     */
    var binding: MediaVideoAdBinding? = null

    override fun createMainView(context: Context, container: ViewGroup, adData: AdViewData): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The root is not attached to container; container only provides layout params.
        val viewBinding = MediaVideoAdBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun getImageView(): ImageView? {
        return binding?.imageView
    }

    override fun getContainer(): ViewGroup? {
        return binding?.container
    }

    override fun getTitleView(): TextView? {
        return binding?.titleView
    }
}

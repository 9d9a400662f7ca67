/*
 * Builds an ad tile from the CardBtnImageBinding layout and hands its image, container, title and
 * footer views to BaseCardRenderer. createMainView must run first because every getter reads the
 * lateinit binding.
 */
package ad.template.render.tiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ad.template.render.databinding.CardBtnImageBinding

import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData

class CardBtnImageTemplate:BaseCardRenderer() {
    lateinit var binding: CardBtnImageBinding

    override fun createMainView(context: Context, parent: ViewGroup, ad: AdViewData): View {
        // Passing false keeps the inflated root detached from parent; the ad data is ignored here.
        binding = CardBtnImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getImageView(): ImageView =
        binding.imageView

    override fun getContainer(): ViewGroup =
        binding.containerView

    override fun getTitleView(): TextView =
        binding.titleView

    /**
     * The footer slot is filled by the layout view named actionView.
     */
    override fun getFooterView(): TextView =
        binding.actionView
}

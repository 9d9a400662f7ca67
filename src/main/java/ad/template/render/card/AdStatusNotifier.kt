/*
 * Renders an ad card by inflating the RenderTipNativeBinding layout in createMainView, then
 * handing its action, image, title and icon views to BaseCardRenderer through the getter
 * overrides.
 */
package ad.template.render.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ad.template.render.databinding.RenderTipNativeBinding

import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData

class AdStatusNotifier:BaseCardRenderer() {
    /**
     * Assigned only in createMainView, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RenderTipNativeBinding

    override fun createMainView(context: Context, parent: ViewGroup, ad: AdViewData): View {
        // Inflated with attachToRoot false, so the root comes back unattached to parent; the ad
        // argument is not read.
        binding = RenderTipNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }


    override fun getActionView(): View =
        binding.actionView

    override fun getImageView(): ImageView =
        binding.imageView

    override fun getTitleView(): TextView =
        binding.titleView

    override fun getIconView(): ImageView =
        binding.iconView
}

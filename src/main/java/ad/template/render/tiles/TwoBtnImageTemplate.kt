/*
 * Inflates the TwoBtnImageBinding layout and supplies its views to BaseCardRenderer's subtitle,
 * image, container, title and footer slots. Taps on iconView go to whatever clickListener holds
 * when the tap happens. createMainView must run before any getter.
 */
package ad.template.render.tiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ad.template.render.databinding.TwoBtnImageBinding

import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData

class TwoBtnImageTemplate:BaseCardRenderer() {
    lateinit var binding: TwoBtnImageBinding
    /**
     * Read on every tap rather than when the handler is installed, so it can be set or replaced
     * after inflation; while it is null, taps do nothing.
     */
    var clickListener: View.OnClickListener? = null;

    override fun getSubtitleView(): TextView =
        binding.subtitleView

    override fun createMainView(context: Context, container: ViewGroup, data: AdViewData): View {
        binding = TwoBtnImageBinding.inflate(LayoutInflater.from(context), container, false)
        // Installed once per inflation; the tapped view is passed on to the listener.
        binding.iconView.setOnClickListener{
            clickListener?.onClick(it);
        }
        return binding.root
    }

    /**
     * The image slot returns the layout view named actionView.
     */
    override fun getImageView(): ImageView =
        binding.actionView

    override fun getContainer(): ViewGroup =
        binding.containerView

    override fun getTitleView(): TextView =
        binding.titleView

    override fun getFooterView(): TextView =
        binding.footerView

}

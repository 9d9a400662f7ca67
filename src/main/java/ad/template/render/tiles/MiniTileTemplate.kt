/*
 * Inflates the MiniTileBinding layout and maps its views onto BaseCardRenderer's title, footer,
 * icon and subtitle slots. createMainView has to run before any getter, since each one reads the
 * lateinit binding.
 */
package ad.template.render.tiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ad.template.render.databinding.MiniTileBinding

import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData

class MiniTileTemplate: BaseCardRenderer() {
    lateinit var binding: MiniTileBinding
    override fun createMainView(context: Context, parent: ViewGroup, ad: AdViewData): View {
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), parent, false);
        return binding.root;
    }

    override fun getTitleView(): TextView =
        binding.titleView

    override fun getFooterView(): TextView =
        binding.actionView

    /**
     * The icon slot returns the layout view named imageView.
     */
    override fun getIconView(): ImageView =
        binding.imageView

    /**
     * The subtitle slot returns the layout view named iconView, which must be a TextView.
     */
    override fun getSubtitleView(): TextView =
        binding.iconView
}

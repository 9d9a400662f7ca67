/*
 * Inflates the full ad card layout, starts its looping animation, and hands the base renderer the
 * icon, title, subtitle, action, image and container views from that layout. createMainView has to
 * run first, because every getter reads the binding it stores.
 */
package ad.template.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import ad.template.render.databinding.FullAdBinding
import lib.strings.StringDecoder

class FullAdView : BaseCardRenderer() {

    lateinit var binding: FullAdBinding


    override fun createMainView(context: Context, parent: ViewGroup, adData: AdViewData): View {
        // With attachToRoot false, parent only supplies layout params, and the caller attaches the
        // returned root.
        binding = FullAdBinding.inflate(
            LayoutInflater.from(context), parent, false

        )
        binding.animationView.apply {
            // The asset folder and the animation name are both decoded at run time, with different
            // second arguments to StringDecoder.decode.
            this.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 2))
            setAnimation(StringDecoder.decode(byteArrayOf(), 240))
            // INFINITE makes the animation loop until something stops it.
            repeatCount = Animation.INFINITE
            playAnimation()
        }

        return binding.root

    }

    override fun getIconView(): ImageView? = binding.iconView

    override fun getTitleView(): TextView? = binding.titleView

    override fun getActionView(): View? = binding.actionView


    override fun getImageView(): ImageView? = binding.imageView

    override fun getSubtitleView(): TextView? = binding.subtitleView


    override fun getContainer(): ViewGroup? = binding.container

}

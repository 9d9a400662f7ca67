/*
 * Inflates the single media ad layout and exposes only its image and container views. It overrides
 * no text-view getters, and both getters need createMainView to have set binding first.
 */
package ad.template.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import ad.template.render.databinding.SingleMediaAdBinding

class SingleMediaAdView : BaseCardRenderer() {

    lateinit var binding: SingleMediaAdBinding


    override fun createMainView(context: Context, parent: ViewGroup, adData: AdViewData): View {
        // With attachToRoot false, the parent only sizes the layout, and the caller attaches the
        // returned root.
        binding = SingleMediaAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )


        return binding.root

    }


    override fun getImageView(): ImageView? = binding.imageView

    override fun getContainer(): ViewGroup? = binding.container

}

/*
 * Finds the ad card's image, icon, three texts and container once, at construction, and exposes
 * them as fields for Java callers.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout es_content_ad_view, as the module's mapper (com.tz.gg.zz.nfs) makes it: the empty screen's ad card. */
class ContentAdViewBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * A root lacking any of these ids fails at construction with a NullPointerException, since
     * every field is non-null.
     */
    @JvmField val imageView: ImageView = root.findViewById(R.id.es_ad_image)
    @JvmField val iconView: ImageView = root.findViewById(R.id.es_ad_icon)
    @JvmField val titleView: TextView = root.findViewById(R.id.es_ad_title)
    @JvmField val subtitleView: TextView = root.findViewById(R.id.es_ad_subtitle)
    @JvmField val footerView: TextView = root.findViewById(R.id.es_ad_footer)
    @JvmField val container: ViewGroup = root.findViewById(R.id.es_ad_container)
}

/*
 * Supplies an ad card layout to BaseCardRenderer: createMainView inflates the layout through data
 * binding and keeps the binding, and each view getter returns a child view from it. createMainView
 * must run before any getter, or reading the lateinit binding throws
 * UninitializedPropertyAccessException.
 */
package app.feature.emptyscreen.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.view.model.AdViewData
import app.events.click.BaseCardRenderer
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.core.view.databinding.ContentAdViewBinding as SelectionBinding

class AdPopupHolder : BaseCardRenderer() {
    lateinit var binding: SelectionBinding

    override fun createMainView(context: Context, parent: ViewGroup, data: AdViewData): View {
        // With attachToRoot false, parent only supplies layout parameters and the caller must add
        // the returned root itself; the data argument is not read here.
        binding = DataBindingUtil.inflate<SelectionBinding>(
            LayoutInflater.from(context), LayoutIds.es_content_ad_view, parent, false, null
        )
        return binding.root
    }

    override fun getImageView(): ImageView = binding.imageView
    override fun getIconView(): ImageView = binding.iconView

    override fun getTitleView(): TextView = binding.titleView

    override fun getSubtitleView(): TextView = binding.subtitleView

    override fun getFooterView(): TextView = binding.footerView

    override fun getContainer(): ViewGroup = binding.container
}

/*
 * Supplies the views a card renderer base class asks for. createMainView inflates and keeps the
 * binding, and the three getters return child views from it.
 */
package app.gallery.preview.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.events.click.BaseCardRenderer
import app.ad.view.model.AdViewData
import com.app.gallery.databinding.GalleryNativeRenderBinding

class GalleryPreviewRenderer : BaseCardRenderer() {
    /**
     * Assigned only in createMainView, so calling any getter before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryNativeRenderBinding
    override fun createMainView(context: Context, group: ViewGroup, viewData: AdViewData): View {
        // attachToParent is false, so the group only supplies layout params and the caller adds
        // the root itself.
        binding = GalleryNativeRenderBinding.inflate(
            LayoutInflater.from(context),
            group,
            false
        )
        return binding.root
    }

    override fun getContainer(): ViewGroup {
        return binding.container
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getFooterView(): TextView {
        return binding.footerView
    }
}

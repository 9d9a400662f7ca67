/*
 * Gives callers the ad card's container, title and footer views, found once when the binding is
 * made. inflate and bind both construct it over the view they get.
 */
package com.app.gallery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_gallery_native_render: the gallery's ad card, its slot, title and footer. */
class GalleryNativeRenderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Each id must be in the layout: a null from findViewById fails the non-null field's check at
     * construction.
     */
    @JvmField val container: ViewGroup = root.findViewById(R.id.gallery_ad_container)
    @JvmField val titleView: TextView = root.findViewById(R.id.gallery_ad_title)
    @JvmField val footerView: TextView = root.findViewById(R.id.gallery_ad_footer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryNativeRenderBinding =
            GalleryNativeRenderBinding(inflater.inflate(R.layout.cleanupx_gallery_native_render, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): GalleryNativeRenderBinding = GalleryNativeRenderBinding(view)
    }
}

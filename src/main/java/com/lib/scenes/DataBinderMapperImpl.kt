/*
 * Maps three of this library's layout ids to their generated binding classes and answers every
 * other lookup with nothing.
 */
package com.lib.scenes

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.databinding.EldaTecBinding
import app.junk.databinding.ScenesLayoutHeaderApBinding
import com.lib.scenes.databinding.ScenesLayoutApShareBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Data-binding mapper of the scenes library's own pages: the signal boost and the hotspot pages. */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Layout ids come from the app's R class, so the three layouts must exist under those names in
     * the merged resources; any other id returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_fragment_signal_boost -> EldaTecBinding.bind(view)
            R.layout.scenes_layout_ap_share -> ScenesLayoutApShareBinding.bind(view)
            R.layout.scenes_layout_header_ap -> ScenesLayoutHeaderApBinding.bind(view)
            else -> null
        }

    /**
     * Layouts with several root views are never matched here.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * No tag maps to a layout, since 0 is never a valid resource id.
     */
    override fun getLayoutId(tag: String?): Int = 0
}

/*
 * Maps one layout between its resource id and the tag that data binding stamps on its root.
 * getDataBinder checks that tag before building the binding, and getLayoutId does the reverse
 * lookup.
 */
package com.vellafen.module.quavilor

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.quavilor.module.search.databinding.QuavilorItemSearchKeysBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Data-binding mapper of the com.vellafen.module.quavilor module: the search page's hot-word row. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // A layout id missing from LAYOUTS yields null, not an exception.
        val name = LAYOUTS[layoutId] ?: return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        // The root must carry "layout/<name>_0"; for example, quavilor_item_search_keys needs the
        // tag "layout/quavilor_item_search_keys_0", and anything else throws.
        if (tag != "layout/${name}_0") throw IllegalArgumentException("The tag for $name is invalid. Received: $tag")
        return QuavilorItemSearchKeysBinding(component, view)
    }

    /**
     * Layouts with several root views are never bound here.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int =
        LAYOUTS.entries.firstOrNull { tag == "layout/${it.value}_0" }?.key ?: 0

    private companion object {
        val LAYOUTS = mapOf(
            R.layout.quavilor_item_search_keys to "quavilor_item_search_keys",
        )
    }
}

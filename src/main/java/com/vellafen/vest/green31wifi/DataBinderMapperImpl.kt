/*
 * Binds only the home page's one layout and requires the inflated root to carry the matching tag.
 * Any other layout id gets null, and any other tag is an error.
 */
package com.vellafen.vest.green31wifi

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R
import com.app.home.databinding.ActivityMainBindingImpl

/** Data-binding mapper of the com.vellafen.vest.green31wifi module (the app): the home page's layout. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        if (layoutId != R.layout.ev7) return null
        // A root with no tag throws here instead of returning null.
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        if (tag == TAG_EV7) return ActivityMainBindingImpl(component, view)
        // Reached when the root has a tag but not the expected one.
        throw IllegalArgumentException("The tag for ev7 is invalid. Received: $tag")
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Reverse lookup: only TAG_EV7 maps to the layout; every other tag, null included, gives 0.
     */
    override fun getLayoutId(tag: String?): Int = if (tag == TAG_EV7) R.layout.ev7 else 0

    private companion object {
        const val TAG_EV7 = "layout/ev7_0"
    }
}

/*
 * Maps the weather content page's layout id and root tag to its binding. Every other layout gets
 * null or 0, leaving it to the other mappers.
 */
package app.weather.ui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.weather.ui.databinding.TqContentBinding

/** Data-binding mapper of the weather page. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.fragment_tq_content -> TqContentBinding.bind(view)
            else -> null
        }

    /**
     * Layouts bound from several root views are not handled here, so this always answers null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/fragment_tq_content_0" -> R.layout.fragment_tq_content
        else -> 0
    }
}

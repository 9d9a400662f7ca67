package app.news

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding3.ContainerLoadingBindingImpl

/** Data-binding mapper of the news module (app.news): the container page of the news tab. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        if (layoutId != R.layout.news_fragment_container) return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        if (tag == TAG_NEWS_FRAGMENT_CONTAINER) return ContainerLoadingBindingImpl(component, view)
        throw IllegalArgumentException("The tag for news_fragment_container is invalid. Received: $tag")
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = if (tag == TAG_NEWS_FRAGMENT_CONTAINER) R.layout.news_fragment_container else 0

    private companion object {
        const val TAG_NEWS_FRAGMENT_CONTAINER = "layout/news_fragment_container_0"
    }
}

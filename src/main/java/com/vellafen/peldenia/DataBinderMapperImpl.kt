package com.vellafen.peldenia

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.databinding.CoolDownBinding
import app.junk.databinding.FragmentLandingNewsBinding
import app.junk.databinding.JunkScanBinding
import app.junk.databinding.WatchTipBinding
import app.feature.common.databinding.JunkViewModel
import app.junk.databinding.SceneAnimBinding
import app.junk.databinding.TaskBinding
import app.junk.databinding.TaskViews
import app.junk.databinding.TextPairBindingImpl
import app.main.scenes.databinding.LandingHeaderBinding
import app.main.scenes.databinding.SceneContentNewsBinding
import app.scenes.core.databinding.ScenesFragmentLandingHeaderSpeedBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Data-binding mapper of the com.vellafen.peldenia module: the scene container's pages. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_fragment_scenes_anim -> SceneAnimBinding.bind(view)
            R.layout.scenes_fragment_task -> TaskBinding.bind(view)
            R.layout.scenes_fragment_cool_down -> CoolDownBinding.bind(view)
            R.layout.scenes_item_task -> TaskViews.bind(view)
            R.layout.scenes_fragment_landing_news -> FragmentLandingNewsBinding.bind(view)
            R.layout.scenes_fragment_landing_header_default -> LandingHeaderBinding.bind(view)
            R.layout.scenes_fragment_landing_header_clean -> TextPairBindingImpl(component, view)
            R.layout.scenes_fragment_landing_header_speed -> ScenesFragmentLandingHeaderSpeedBinding.bind(view)
            R.layout.scenes_fragment_landing_content_news -> SceneContentNewsBinding.bind(view)
            R.layout.scenes_fragment_junk -> JunkScanBinding(component, view)
            R.layout.open_include_header -> JunkViewModel.bind(view)
            R.layout.scenes_common_include_watch_tip -> WatchTipBinding.bind(view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    // The step rows are bound from their views (by the root's tag).
    override fun getLayoutId(tag: String?): Int = if (tag == "layout/scenes_item_task_0") R.layout.scenes_item_task else 0
}

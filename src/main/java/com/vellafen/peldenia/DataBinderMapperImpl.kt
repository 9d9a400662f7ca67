/*
 * Turns a layout id into the binding class for that layout, so the data-binding library can build
 * bindings for the scene pages, the junk detail list and the landing headers and tips. A lookup
 * comes either with a known layout id, when a page inflates its own layout, or from getLayoutId,
 * which reads the root view's tag; only the four list-row layouts can be reached by tag. Ids that
 * aren't listed return null, so another mapper must supply them.
 */
package com.vellafen.peldenia

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.databinding.CoolDownBinding
import app.junk.databinding.FragmentLandingNewsBinding
import app.junk.databinding.ImageTextBindingImpl
import app.junk.databinding.JunkDetailBinding2
import app.junk.databinding.JunkDetailViews
import app.junk.databinding.LandingGuideBinding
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

    /**
     * Each branch builds its binding either with a static bind(view) or with a constructor. Only
     * the constructor forms that take component pass the DataBindingComponent on. Example: a row
     * whose root tag is "layout/scenes_item_task_0" resolves to R.layout.scenes_item_task and
     * lands on TaskViews.bind(view).
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_fragment_scenes_anim -> SceneAnimBinding.bind(view)
            R.layout.scenes_fragment_task -> TaskBinding.bind(view)
            R.layout.scenes_fragment_cool_down -> CoolDownBinding.bind(view)
            R.layout.scenes_item_task -> TaskViews.bind(view)
            R.layout.scenes_fragment_landing_news -> FragmentLandingNewsBinding.bind(view)
            R.layout.scenes_fragment_landing_header_default -> LandingHeaderBinding.bind(view)
            // The clean-style header is built by constructor, so it receives the component.
            R.layout.scenes_fragment_landing_header_clean -> TextPairBindingImpl(component, view)
            R.layout.scenes_fragment_landing_header_speed -> ScenesFragmentLandingHeaderSpeedBinding.bind(view)
            R.layout.scenes_fragment_landing_content_news -> SceneContentNewsBinding.bind(view)
            // The junk detail page and, below, the junk scan page also get the component; the
            // parent row, child row and guide row get only the view.
            R.layout.cleanup_fragment_junk_detail -> JunkDetailBinding2(component, view)
            R.layout.cleanup_item_junk_detail_parent -> ImageTextBindingImpl(view)
            R.layout.cleanup_item_junk_detail_child -> JunkDetailViews(view)
            R.layout.scenes_item_landing_guide -> LandingGuideBinding(view)
            R.layout.scenes_fragment_junk -> JunkScanBinding(component, view)
            R.layout.open_include_header -> JunkViewModel.bind(view)
            R.layout.scenes_common_include_watch_tip -> WatchTipBinding.bind(view)
            else -> null
        }

    /**
     * Always null: no layout here is bound from several root views, so multi-root inflation gets
     * no binding from this mapper.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    // The list rows are bound from their views (by the root's tag).
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/scenes_item_task_0" -> R.layout.scenes_item_task
        "layout/cleanup_item_junk_detail_parent_0" -> R.layout.cleanup_item_junk_detail_parent
        "layout/cleanup_item_junk_detail_child_0" -> R.layout.cleanup_item_junk_detail_child
        "layout/scenes_item_landing_guide_0" -> R.layout.scenes_item_landing_guide
        else -> 0
    }
}

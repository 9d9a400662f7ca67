/*
 * Maps layout ids to binding classes for the speed and delay test pages, their result headers and
 * contents, the toolbox, and the cleanup screens' lists, gallery and recycle bin. A lookup comes
 * either with a known layout id or, for row and header layouts, with the root view's tag, which
 * getLayoutId first turns into an id. That id then picks exactly one branch below. Ids with no
 * branch return null, so another mapper must supply them.
 */
package com.vellafen.peldenia.ui.scenes.model

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.junk.databinding.HostDelayBinding
import app.junk.databinding.ItemWatchTipBindingImpl
import app.lib.scenes.databinding.CleanupxFragmentToolsBinding
import app.main.module.cleanup.databinding.CleanupFragmentPointBinding
import app.junk.databinding.JunkLottieBindingImpl
import app.junk.databinding.ReportBinding
import app.scenes.core.databinding.ScenesFragmentLandingHeaderEnvelopeBinding
import app.scenes.databinding.ScenesFragmentLandingContentReportBinding
import app.scenes.databinding.ScenesFragmentLandingHeaderOneKeyCleanBinding
import app.module.scenes.databinding.LandingContentBinding
import com.vellafen.peldenia.ui.scenes.model.envelopetest.ScenesFragmentEnvelopeTestBinding
import com.aimandroidfnl.dmkctsbanana.R
import app.clean.cleanup.databinding.DocumentSortBinding
import app.cleanup.module.databinding.CleanupItemChildDocumentBindingImpl
import app.cleanup.module.databinding.CleanupItemMediaChildBindingImpl
import app.clean.layout.databinding.FragmentCyleLorBinding
import app.cleanup.ui.databinding.PreviewItemBinding
import app.cleanup.ui.databinding.CheckableItemBinding
import app.gallery.CleanupxFragmentRecycledBinding
import app.cleanup.gallery.databinding.RecycledBinding
import app.cleanup.gallery.databinding.CleanupxActivityPreviewBinding
import app.cleanup.ui.databinding.CleanupxItemBucketBinding
import app.cleanup.ui.databinding.NewsItemBinding
import app.clean.cleanup.databinding.CleanupFragmentDocumentCleanBinding
import app.clean.media.databinding.ImgCleanBinding
import app.cleanup.databinding.CyleLorBinding
import com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding

/** Data-binding mapper of the speed test's and the delay test's pages and result headers (and the deep clean's document and media lists, the swipe page's cards, the recycle bin's tabs and preview, meanwhile). */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Worked path: a row whose root tag is "layout/cleanupx_item_bucket_0" resolves to
     * R.layout.cleanupx_item_bucket, and that id lands on CleanupxItemBucketBinding.bind(view).
     * Only the four branches built by constructor (network test page, toolbox item, document
     * child, media child) receive the DataBindingComponent.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // The first five branches name their binding by its full package, because those
            // classes aren't imported. All five layouts can also be reached by tag.
            R.layout.cleanup_tencent_clean_header -> app.cleanup.res.databinding.CleanupHeaderBinding.bind(view)
            R.layout.cleanup_tx_junk_container -> app.cleanup.module.databinding.CleanupContainerBinding.bind(view)
            R.layout.cleanup_item_junk_classify -> app.cleanup.res.databinding.JunkItemViews.bind(view)
            R.layout.cleanup_item_menu -> app.cleanup.res.databinding.MenuItemViews.bind(view)
            R.layout.cleanup_item_point -> app.main.feature.cleanup.databinding.CleanupPointBinding.bind(view)
            // The speed test's page. It is built by constructor, so the component reaches it.
            R.layout.scenes_fragment_network_test -> JunkLottieBindingImpl(component, view)
            R.layout.scenes_fragment_landing_header_report -> ReportBinding.bind(view)
            R.layout.scenes_fragment_landing_content_report -> ScenesFragmentLandingContentReportBinding.bind(view)
            // The delay test's page uses this module's own binding, which looks its views up once
            // at bind time.
            R.layout.scenes_fragment_envelope_test -> ScenesFragmentEnvelopeTestBinding.bind(view)
            R.layout.scenes_fragment_landing_header_envelope -> ScenesFragmentLandingHeaderEnvelopeBinding.bind(view)
            // The host rows of the delay test list, which can be reached by tag.
            R.layout.scenes_item_host_delay -> HostDelayBinding.bind(view)
            R.layout.scenes_fragment_landing_header_one_key_clean -> ScenesFragmentLandingHeaderOneKeyCleanBinding.bind(view)
            R.layout.scenes_fragment_landing_content_one_key_clean -> LandingContentBinding.bind(view)
            R.layout.cleanupx_fragment_tools -> CleanupxFragmentToolsBinding.bind(view)
            // Toolbox menu items can be reached by tag and are built with the component.
            R.layout.cleanupx_tools_item_menu -> ItemWatchTipBindingImpl(component, view)
            R.layout.cleanup_fragment_point -> CleanupFragmentPointBinding.bind(view)
            R.layout.cleanup_fragment_document_sort_clean -> DocumentSortBinding.bind(view)
            R.layout.cleanup_item_child_document -> CleanupItemChildDocumentBindingImpl(component, view)
            // The media clean fragment and the media clean activity further down use binding
            // classes from different packages.
            R.layout.cleanup_fragment_media_clean -> FragmentCyleLorBinding.bind(view)
            R.layout.cleanup_item_media_child -> CleanupItemMediaChildBindingImpl(component, view)
            R.layout.cleanupx_item_gallery_preview -> PreviewItemBinding.bind(view)
            R.layout.cleanupx_fragment_recycled -> CleanupxFragmentRecycledBinding.bind(view)
            R.layout.cleanupx_item_recycled -> CheckableItemBinding.bind(view)
            // Activity-level layout, bound only by id: getLayoutId has no tag for it.
            R.layout.cleanupx_activity_recycled -> RecycledBinding.bind(view)
            R.layout.cleanupx_activity_preview -> CleanupxActivityPreviewBinding.bind(view)
            R.layout.cleanupx_item_bucket -> CleanupxItemBucketBinding.bind(view)
            // This NewsItemBinding is the imported one. The media category row below needs the
            // full name to reach the other class with the same simple name.
            R.layout.cleanupx_item_gallery -> NewsItemBinding.bind(view)
            R.layout.cleanup_item_media_catogry -> app.cleanup.res.databinding.NewsItemBinding.bind(view)
            R.layout.cleanup_activity_media_clean -> CyleLorBinding.bind(view)
            R.layout.cleanup_fragment_document_clean -> CleanupFragmentDocumentCleanBinding.bind(view)
            R.layout.cleanup_fragment_img_clean -> ImgCleanBinding.bind(view)
            R.layout.cleanup_fragment_video_clean -> CleanupFragmentVideoCleanBinding.bind(view)
            else -> null
        }

    /**
     * Always null: none of these layouts is bound from several root views.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    // The host rows and the toolbox items are bound from their views (by the root's tag).
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/cleanup_tencent_clean_header_0" -> R.layout.cleanup_tencent_clean_header
        "layout/cleanup_tx_junk_container_0" -> R.layout.cleanup_tx_junk_container
        "layout/cleanup_item_junk_classify_0" -> R.layout.cleanup_item_junk_classify
        "layout/cleanup_item_menu_0" -> R.layout.cleanup_item_menu
        "layout/cleanup_item_point_0" -> R.layout.cleanup_item_point
        "layout/scenes_item_host_delay_0" -> R.layout.scenes_item_host_delay
        "layout/cleanupx_tools_item_menu_0" -> R.layout.cleanupx_tools_item_menu
        "layout/cleanup_item_child_document_0" -> R.layout.cleanup_item_child_document
        "layout/cleanup_item_media_child_0" -> R.layout.cleanup_item_media_child
        "layout/cleanupx_item_gallery_preview_0" -> R.layout.cleanupx_item_gallery_preview
        "layout/cleanupx_item_recycled_0" -> R.layout.cleanupx_item_recycled
        "layout/cleanupx_item_bucket_0" -> R.layout.cleanupx_item_bucket
        "layout/cleanupx_item_gallery_0" -> R.layout.cleanupx_item_gallery
        "layout/cleanup_item_media_catogry_0" -> R.layout.cleanup_item_media_catogry
        else -> 0
    }
}

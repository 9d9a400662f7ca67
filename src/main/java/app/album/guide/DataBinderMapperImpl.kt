/*
 * Lets the data binding runtime turn a layout id, or a root view's tag, into one of five binding
 * classes. getLayoutId maps a tag of the form layout/<name>_0 to that layout's id, and
 * getDataBinder maps the id to the matching binding's bind(view). Both return 0 or null for any
 * layout outside these five.
 */
package app.album.guide

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.ui.databinding.CleanupxItemBucketBinding
import app.gallery.feature.databinding.CleanupDialogBinding
import app.gallery.ui.databinding.CleanupxDialogAlbumGuideBinding
import com.aimandroidfnl.dmkctsbanana.R
import com.cleanup.gallery.databinding.AlbumBinding
import com.cleanup.gallery.databinding.VideoBinding

/**
 * Data-binding mapper of the album dialogs (picker, its album rows, tutorial, video preview, the recycle
 * bin's confirmation). The gallery module's own mapper (com.vellafen.gallery.DataBinderMapperImpl) names
 * other binding classes and looks a layout up and checks its tag under different hidden strings.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * The component argument is ignored; each binding is built from the view alone.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.cleanupx_dialog_album -> AlbumBinding.bind(view)
            R.layout.cleanupx_item_bucket -> CleanupxItemBucketBinding.bind(view)
            R.layout.cleanupx_dialog_album_guide -> CleanupxDialogAlbumGuideBinding.bind(view)
            R.layout.cleanupx_dialog_video -> VideoBinding.bind(view)
            R.layout.cleanupx_dialog_recycled_confirm -> CleanupDialogBinding.bind(view)
            else -> null
        }

    /**
     * Always null, so no layout is bound here from an array of root views.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * For example, "layout/cleanupx_item_bucket_0" gives R.layout.cleanupx_item_bucket, and
     * getDataBinder with that id returns CleanupxItemBucketBinding.bind(view). A null or unknown
     * tag gives 0.
     */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/cleanupx_dialog_album_0" -> R.layout.cleanupx_dialog_album
        "layout/cleanupx_item_bucket_0" -> R.layout.cleanupx_item_bucket
        "layout/cleanupx_dialog_album_guide_0" -> R.layout.cleanupx_dialog_album_guide
        "layout/cleanupx_dialog_video_0" -> R.layout.cleanupx_dialog_video
        "layout/cleanupx_dialog_recycled_confirm_0" -> R.layout.cleanupx_dialog_recycled_confirm
        else -> 0
    }
}

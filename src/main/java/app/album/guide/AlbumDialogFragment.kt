/*
 * Shows a bottom sheet that lists ProfileEntry items in a two-column grid. Clicks on a cell go to
 * an ItemSelectListener that holds this fragment, and the close view uses LogDismissClickListener.
 * The adapter is built lazily, and createBinding attaches it to the RecyclerView. Both sheet
 * heights are a fixed dp value times the screen density, rounded to the nearest pixel.
 */
package app.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base2.BaseRecyclerAdapter as BaseItemBinder
import app.cleanup.ui.gallery.BucketAdapter
import com.cleanup.gallery.databinding.AlbumBinding
import app.media.model.ProfileEntry
import app.adapter.ItemAdapter as MultiTypeAdapter
import app.base.core.di.component.holder.AppComponentHolder
import app.common.base.widget.divider.ColorDividerDrawable as ItemDividerDecoration
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.protect.call.bridge.HiddenCalls
import util.lazy.base.jvm.LazyProvider as LazyUtils

class AlbumDialogFragment : BaseSheetFragment() {
    companion object

    private lateinit var binding: AlbumBinding
    var items: MutableList<ProfileEntry> = ArrayList()
    var itemProvider: BaseItemBinder.OnItemClickListener<ProfileEntry>? = null

    /**
     * The adapter is created once, on first read. Its single BucketAdapter, registered for
     * ProfileEntry, gets a listener that keeps a reference to this fragment.
     */
    val adapter: MultiTypeAdapter by LazyUtils.create {
        MultiTypeAdapter().apply {
            register(ProfileEntry::class.java, BucketAdapter().apply {
                itemClickListener = ItemSelectListener(this@AlbumDialogFragment)
            })
        }
    }

    // 312dp in pixels
    override fun getMinHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // Adding 0.5f before truncating rounds to the nearest pixel. At density 2.75, 312 × 2.75 +
        // 0.5 = 858.5, which becomes 858.
        return (HiddenCalls.getDisplayMetrics(byteArrayOf(), 85, resources).density * 312.0f + 0.5f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding? {
        binding = AlbumBinding.inflate(inflater, group, false)
        // The binding is assigned only here, so any member that reads it must run after
        // createBinding.
        binding.dismissView.setOnClickListener(LogDismissClickListener(this))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, which draws the supplied drawable
        // after each item along the horizontal axis.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, 0).apply {
            // 7dp spacing between the grid columns
            val resources = AppComponentHolder.baseAppComponent.context().resources
            setDrawable(ItemDividerDecoration((HiddenCalls.getDisplayMetrics(byteArrayOf(), 85, resources).density * 7.0f + 0.5f).toInt()))
        })
        // Reading adapter here triggers its lazy creation, so the click listener is in place
        // before any cell is bound.
        binding.recyclerView.adapter = adapter
        return binding
    }

    // 473dp in pixels
    override fun getDialogHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // This uses the same rounding as getMinHeight. At density 2.0 it gives 946 pixels.
        return (HiddenCalls.getDisplayMetrics(byteArrayOf(), 85, resources).density * 473.0f + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

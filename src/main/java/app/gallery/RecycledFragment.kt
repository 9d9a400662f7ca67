/*
 * Shows a three-column grid of PageEntity items for the folder path passed in the arguments, with
 * a title picked by whether that path contains a given substring. initData reads the path and
 * starts two observers: RecycledListObserver copies each list from RecycledViewModel into items
 * and the adapter, and SelectionChangeListener reacts to ItemListHolder's item LiveData. initView
 * registers CheckableItemAdapter with the shared adapter and wires the header checkbox.
 * newInstance builds the argument bundle that initData reads.
 */
package app.gallery

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.core.di.component.holder.AppComponentHolder as BaseApp
import app.adapter.ItemAdapter
import app.cleanup.ui.gallery.CheckableItemAdapter
import app.context.AppContext
import app.db.entity2.PageEntity
import app.gallery.cleanup.ItemListHolder
import app.gallery.recycled.RecycledViewModel
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import codec.strings.EncodedStrings
import com.aimandroidfnl.dmkctsbanana.R
import lib.strings.StringDecoder

class RecycledFragment : BaseFragment() {

    /**
     * Assigned only when arguments exist, so the fragment must be created through newInstance, or
     * reading it in initData throws.
     */
    lateinit var folderPath: String
    val adapter: ItemAdapter = ItemAdapter()
    /**
     * RecycledListObserver replaces this list's contents on every emission, and the header
     * checkbox hands this same list to ItemListHolder.
     */
    val items = ArrayList<PageEntity>()
    val itemBuffer: ArrayList<PageEntity> = arrayListOf()
    /**
     * Starts false and is changed only by the header checkbox.
     */
    var allSelected: Boolean = false

    override fun getViewModel(): EventViewModel = activityViewModels<RecycledViewModel>().value

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_recycled

    override fun initData() {
        arguments?.let {
            // Falls back to an empty path when the key is missing from the bundle.
            folderPath = it.getString(StringDecoder.decode(byteArrayOf(), 94), "")
            val type = if (folderPath.contains(EncodedStrings.decode(byteArrayOf(), 128)))
                EncodedStrings.decode(byteArrayOf(), 214)
            else
                EncodedStrings.decode(byteArrayOf(), 218)

            // Title and subtitle both get the same text.
            binding<CleanupxFragmentRecycledBinding>().tvTitle.text = type
            binding<CleanupxFragmentRecycledBinding>().tvSubtitle.text = type
        }

        model<RecycledViewModel>().getItemsByType(folderPath).observe(requireActivity(), RecycledListObserver(this))

        ItemListHolder.instance.itemsLiveData.observe(this, SelectionChangeListener<PageEntity>(this))
    }

    override fun initView() {
        val checkItemAdapter = CheckableItemAdapter()
        checkItemAdapter.itemClickListener = PreviewItemClickListener(this)
        checkItemAdapter.clickListener = SelectionToggler()

        // Every PageEntity in the list is drawn by the checkable item adapter.
        adapter.register(PageEntity::class, checkItemAdapter)

        binding<CleanupxFragmentRecycledBinding>().rvList.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        val itemDecoration = SpacingItemDecoration(requireActivity(), 0)
        // 8dp converted to pixels
        val spacing = (BaseApp.baseAppComponent.context().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        itemDecoration.setDecoration(ItemDividerDecoration(spacing))
        binding<CleanupxFragmentRecycledBinding>().rvList.addItemDecoration(itemDecoration)
        binding<CleanupxFragmentRecycledBinding>().rvList.adapter = adapter

        // Each tap flips allSelected, shows the matching drawable, then passes the whole current
        // items list to ItemListHolder.
        binding<CleanupxFragmentRecycledBinding>().ivCheckbox.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                binding<CleanupxFragmentRecycledBinding>().ivCheckbox.background =
                    AppContext.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            } else {
                binding<CleanupxFragmentRecycledBinding>().ivCheckbox.background =
                    AppContext.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            ItemListHolder.instance.updateItems(items, !allSelected)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 166)
        }

        /**
         * Puts the path in the argument bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(folderPath: String): RecycledFragment {
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), 12), folderPath)
            val fragment = RecycledFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

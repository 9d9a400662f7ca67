/*
 * Shows media entries in a three-column grid, with entries grouped by age and optional full-width
 * header rows for each group. initData reads the type IDs, header flag and mode from the
 * arguments, wires observers to the shared SelectionStore and the activity-scoped FilterViewModel,
 * and sets the title from the mode. refreshList sorts items by the chosen option, buckets them by
 * age, rebuilds displayItems and hands them to the lazily built adapter. The select-all button
 * reads inSelectionMode and either clears the shared selection or selects every item.
 */
package app.clean.document.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import api.model.FeedEntry
import app.ui.base3.BaseFragment
import app.cleanup.adapter.MediaAdapter
import app.cleanup.adapter.MediaCategoryAdapter
import app.model.settings.Group2
import app.hotspot.selection.SelectionStore
import app.viewmodel.FilterViewModel
import app.viewmodel.FilterViewModel.Factory as FilterViewModelFactory
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.clean.layout.databinding.FragmentCyleLorBinding
import app.media.model.MediaTrack
import app.adapter.ItemAdapter
import lib.strings.StringDecoder
import lib.strings.StringDecoder as StringDecoderB

class CyleLorFragment : BaseFragment<FragmentCyleLorBinding, FilterViewModel>() {
    /**
     * Decides whether the select-all button clears the selection or selects every item.
     */
    var inSelectionMode = false
    var typeIds: ArrayList<Int> = arrayListOf()
    var mode: String = StringDecoder.decode(byteArrayOf(), 158)
    var showHeaders = true

    /**
     * Source list for refreshList, which replaces it with a sorted copy. When it is null, nothing
     * is grouped and the grid is emptied.
     */
    var items: List<FeedEntry>? = null
    val displayItems = ArrayList<Any>()
    val mediaList = ArrayList<MediaTrack>()

    /**
     * Group2 rows go to MediaCategoryAdapter, whose callback passes its third argument on as the
     * sort option for refreshList. FeedEntry rows go to MediaAdapter.
     */
    val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(Group2::class.java, MediaCategoryAdapter { _, _, it ->
                refreshList(it)
            })
            register(FeedEntry::class.java, MediaAdapter(DeselectItemAction))
        }
    }

    companion object {
        init {
            // The decoded values are not kept
            StringDecoder.decode(byteArrayOf(), 229)
            StringDecoder.decode(byteArrayOf(), 242)
            StringDecoder.decode(byteArrayOf(), 44)
            StringDecoderB.decode(byteArrayOf(), 117)
            StringDecoder.decode(byteArrayOf(), 7)
        }

        fun requireBinding(fragment: CyleLorFragment): FragmentCyleLorBinding = fragment.mBinding

        /**
         * Each value is stored under its own decoded key. initData reads them back with decode
         * calls of its own.
         */
        fun newInstance(typeIds: ArrayList<Int>, showHeaders: Boolean, mode: String): CyleLorFragment {
            return CyleLorFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(StringDecoderB.decode(byteArrayOf(), 60), typeIds)
                    putBoolean(StringDecoder.decode(byteArrayOf(), 52), showHeaders)
                    putString(StringDecoder.decode(byteArrayOf(), 30), mode)
                }
            }
        }
    }

    override fun initData() {
        // A missing flag falls back to true, and a missing mode falls back to a decoded default.
        typeIds = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 75)) as ArrayList<Int>
        showHeaders = arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 68)) ?: true
        mode = arguments?.getString(
            StringDecoderB.decode(byteArrayOf(), 80),
            StringDecoderB.decode(byteArrayOf(), 15)
        ) ?: StringDecoderB.decode(byteArrayOf(), 217)

        // Sync Selection State
        SelectionStore.instance.liveSelection.observe(this, SelectionCountObserver(this))

        mModel.positionData.observe(viewLifecycleOwner, SelectedItemObserver(this))
        mModel.optionsData.observe(viewLifecycleOwner, ItemStateObserver<Any>(this))
        // Assigning selectedOption again makes the options observer fire with the current value.
        mModel.optionsData.value = mModel.selectedOption

        when (mode) {
            StringDecoder.decode(byteArrayOf(), 111) ->
                mBinding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 57)
            StringDecoderB.decode(byteArrayOf(), 253) ->
                mBinding.tvTitle.text = StringDecoderB.decode(byteArrayOf(), 75)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cleanup_fragment_media_clean
    }

    override fun getViewModel(): FilterViewModel {
        // Scoping to requireActivity() gives the same FilterViewModel instance to every fragment
        // in the activity.
        return ViewModelProvider(requireActivity(), FilterViewModelFactory()).get(FilterViewModel::class.java)
    }

    override fun initView() {
        val recyclerView = mBinding.recyclerView
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A Group2 header spans all 3 columns and so fills a row. Every other item takes 1
                // span, so three entries fit on each row.
                return if (adapter.items[position] is Group2) {
                    3
                } else {
                    1
                }
            }
        }

        recyclerView.layoutManager = layoutManager

        // Select all, or clear the selection when already selecting
        mBinding.btnSelectAll.setOnClickListener {
            if (inSelectionMode) SelectionStore.instance.clearSelection()
            else SelectionStore.instance.setSelection(items!!, false)
        }
    }

    fun refreshList(position: Int) {
        // Only 1, 2, 4 and 8 re-sort the list. Any other value, such as 0 or 3, keeps the current
        // order and simply regroups.
        when (position) {
            1 -> {
                items = items?.sortedWith(ItemDescComparator())
            }

            2 -> {
                items = items?.sortedWith(ItemSizeComparator())
            }

            4 -> {
                items = items?.sortedWith(ReverseSizeComparator())
            }

            8 -> {
                items = items?.sortedWith(ItemAscComparator())
            }
        }

        val files = items

        // Setup Adapter
        if (mBinding.recyclerView.adapter == null) {
            mBinding.recyclerView.adapter = adapter
        }

        // Group files
        mediaList.clear()
        val groupedMap: Map<Int, List<FeedEntry>>? = files?.groupBy { media ->
            val timestampMillis = media.startMillis

            // Example: an entry 10 days old gives 864,000,000 ms. That is at least a week
            // (604,800,000) but under 30 days (2,592,000,000), so it lands in bucket 2. A future
            // timestamp gives a negative difference and lands in bucket 1.
            val diffMillis = System.currentTimeMillis() - timestampMillis
            val oneWeekMillis = 7 * 24 * 60 * 60 * 1000L // 7 days
            val oneMonthMillis = 30 * 24 * 60 * 60 * 1000L // 30 days approx
            // 365*24*60*60 = 31,536,000 still fits in an Int, and the final *1000L turns the
            // result into a Long.
            val oneYearMillis = 365 * 24 * 60 * 60 * 1000L // 1 year approx

            when {
                diffMillis < oneWeekMillis -> 1
                diffMillis < oneMonthMillis -> 2
                diffMillis < oneYearMillis -> 3
                else -> 4
            }
        }

        // Ordered group items
        displayItems.clear()
        if (groupedMap != null) {
            // groupBy keeps buckets in the order their first item appears, so a recent entry
            // sorted last puts bucket 1 after the others. The loop's items shadows the field.
            for ((formattedDate, items) in groupedMap) {
                if (showHeaders) {
                    displayItems.add(Group2(true, formattedDate, items))
                }
                displayItems.addAll(items)
            }
        }

        // Load Adapter
        adapter.submitList(displayItems)
        // displayItems is cleared and refilled in place, so the same list instance is passed on
        // every call. The full notify redraws every row.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows feed entries in a RecyclerView, sorted or filtered by a numeric mode and split into age
 * groups. applySortMode reads documents, rebuilds displayItems and hands that list to the lazily
 * built ItemAdapter, which renders Group2 headers and FeedEntry rows with separate adapters.
 * initData reads the id list and the header flag from the arguments and attaches the view model
 * and SelectionStore observers. initView attaches the adapter and the confirm button, whose action
 * depends on selectionMode.
 */
package app.clean.document.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel as BaseViewModel
import app.clean.cleanup.R
import app.clean.cleanup.databinding.DocumentSortBinding
import api.model.FeedEntry
import app.storage.FileHelper
import app.cleanup.adapter.DocumentAdapter
import app.cleanup.adapter.MediaCategoryAdapter
import app.model.settings.Group2
import app.hotspot.selection.SelectionStore
import app.viewmodel.FilterViewModel
import app.adapter.ItemAdapter
import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder

class DocumentSortFragment : BaseFragment() {

    /**
     * Set by the MediaCategoryAdapter callback inside adapter, and read by the confirm button in
     * initView.
     */
    @JvmField var selectionMode = false
    @JvmField var showGroupHeaders = true
    @JvmField var selectedIds = ArrayList<Int>()
    /**
     * Source list for applySortMode, where null leaves the display empty; the confirm button's
     * select-all branch dereferences it with !!.
     */
    @JvmField var documents: List<FeedEntry>? = null

    companion object {
        // Decoded once when the class loads; the results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 185)
        }

        /**
         * Packs the id list and the header flag into the arguments that initData reads back.
         */
        fun newInstance(selectedIds: ArrayList<Int>, showHeaders: Boolean): DocumentSortFragment {
            val bundle = Bundle()
            bundle.putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 59), selectedIds)
            bundle.putBoolean(ResourceStringDecoder.decode(byteArrayOf(), 158), showHeaders)
            return DocumentSortFragment().apply { arguments = bundle }
        }

        @JvmStatic
        fun bindingOf(fragment: DocumentSortFragment): DocumentSortBinding = fragment.mBinding as DocumentSortBinding

        @JvmStatic
        fun applySortMode(fragment: DocumentSortFragment, text: Int) {
            val list = when (text) {
                0 -> fragment.documents
                1 -> fragment.documents?.sortedWith(ItemSizeComparator2())
                2 -> fragment.documents?.sortedWith(SortKeyComparator<Any>())
                4 -> fragment.documents?.sortedWith(ItemOrderComparator())
                8 -> fragment.documents?.sortedWith(ItemAscComparatorCopy())
                16 -> fragment.documents?.filter { FileHelper.isVideoPath(it.description) }
                32 -> fragment.documents?.filter { FileHelper.isImagePath(it.description) }
                64 -> fragment.documents?.filter { FileHelper.isMediaPath(it.description) }
                128 -> fragment.documents?.filter { FileHelper.isDocumentPath(it.description) }
                256 -> fragment.documents?.filter { FileHelper.hasFileExtension(it.description) }
                // Entries that fall into none of the categories above
                512 -> fragment.documents?.filter { doc ->
                    val path = doc.description
                    !FileHelper.isVideoPath(path) && !FileHelper.isImagePath(path) && !FileHelper.isMediaPath(path) &&
                        !FileHelper.isDocumentPath(path) && !FileHelper.isMediaPath(path) &&
                        !FileHelper.hasFileExtension(path)
                }
                else -> null
            }
            // Cleared before rebuilding, so a null result shows an empty list rather than the
            // previous contents.
            fragment.displayItems.clear()
            if (list != null) {
                // Insertion order is kept, so groups appear in the order of their first entry in
                // the sorted list, not by group number.
                val groups = linkedMapOf<Int, ArrayList<FeedEntry>>()
                list.forEach { doc ->
                    val startMillis = doc.startMillis
                    val diff = System.currentTimeMillis() - startMillis
                    // Group by age: within a week, a month, a year, or older
                    val group = when {
                        // The thresholds are 7, 30 and 365 days in milliseconds; an entry 10 days
                        // old has a diff of 864,000,000, which passes the first bound but not the
                        // second, so it goes to group 2.
                        diff < 604_800_000L -> 1
                        diff < 2_592_000_000L -> 2
                        diff < 31_536_000_000L -> 3
                        else -> 4
                    }
                    groups.getOrPut(group) { ArrayList() }.add(doc)
                }
                for ((group, docs) in groups) {
                    // With headers off, the entries are still emitted group by group, only without
                    // a Group2 row.
                    if (fragment.showGroupHeaders) {
                        fragment.displayItems.add(Group2(true, group, docs))
                    }
                    fragment.displayItems.addAll(docs)
                }
            }
            // The adapter receives the same list instance, so later changes to displayItems show
            // up after the next notify.
            fragment.adapter.items = fragment.displayItems
            fragment.adapter.notifyDataSetChanged()
        }
    }

    val adapter: ItemAdapter by lazy {
        ItemAdapter().also { root ->
            val groupAdapter = MediaCategoryAdapter { it, _, _ -> selectionMode = it }
            root.register(Group2::class.java, groupAdapter)
            val docAdapter = DocumentAdapter(OpenFileHandler(OpenFileOwner(this)))
            root.register(FeedEntry::class.java, docAdapter)
        }
    }
    @JvmField var displayItems: ArrayList<Any> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_sort_clean

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), FilterViewModel.Factory()).get(FilterViewModel::class.java)

    override fun initData() {
        // A missing id list throws. The header flag falls back to true only when there are no
        // arguments at all, because Bundle.getBoolean returns false for an absent key.
        selectedIds = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 25)) ?: throw NullPointerException()
        showGroupHeaders = arguments?.getBoolean(ResourceStringDecoder.decode(byteArrayOf(), 178)) ?: true
        (mModel as FilterViewModel).positionData.observe(viewLifecycleOwner, SelectionObserver(this))
        (mModel as FilterViewModel).optionsData.observe(viewLifecycleOwner, EmptyStateObserver2<Any>(this))
        // This observer is tied to the fragment's lifecycle rather than the view's. The
        // optionsData assignment that follows runs after EmptyStateObserver2 is registered, so
        // that observer receives the value.
        SelectionStore.getInstance().liveSelection.observe(this, ImgListObserver(this))
        (mModel as FilterViewModel).optionsData.value = (mModel as FilterViewModel).selectedOption
    }

    override fun initView() {
        val b = mBinding as DocumentSortBinding
        b.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        b.recyclerView.adapter = adapter
        // Clears the shared selection when selectionMode is on, and otherwise puts every entry of
        // documents into it.
        b.sortConfirm.setOnClickListener {
            if (selectionMode) {
                SelectionStore.getInstance().clearSelection()
            } else {
                SelectionStore.getInstance().setSelection(documents!!, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

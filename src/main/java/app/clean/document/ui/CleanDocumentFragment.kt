/*
 * Builds the document-cleanup screen. It shows three DocumentSortFragment pages in a view pager,
 * gives each page a tab whose custom view carries its own list of option entries, and adds share
 * and delete buttons. initView wires up the pager, the tab layout and all listeners, and initData
 * subscribes to the shared selection store. Each listener object receives this fragment and
 * reaches its activity-scoped FilterViewModel and binding through model() and the companion
 * accessors. deleteDocument removes one entry, using the documents provider when the entry has a
 * link URI and FileHelper otherwise.
 */
package app.clean.document.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupFragmentDocumentCleanBinding
import api.model.FeedEntry
import app.storage.FileHelper
import app.ui.popup.TabPagerAdapter
import app.model.settings.Entry as TabOption
import app.clean.document.ui.AdRequest as ShareClickListener
import app.clean.document.ui.ShowDeleteResultLambda as FirstTabFirstOptionListener
import app.clean.document.ui.VideoCleanActionTwo as FirstTabSecondOptionListener
import app.clean.document.ui.CleanOptionAction4 as SecondTabFirstOptionListener
import app.clean.document.ui.ResetAction as SecondTabSecondOptionListener
import app.clean.document.ui.DeleteClickAction as ThirdTabFirstOptionListener
import app.clean.document.ui.CleanOptionAction32 as ThirdTabSecondOptionListener
import app.clean.document.ui.VideoCleanActionThree as ThirdTabThirdOptionListener
import app.clean.document.ui.CleanOptionAction256 as ThirdTabFourthOptionListener
import app.clean.document.ui.CleanOptionAction64 as ThirdTabFifthOptionListener
import app.clean.document.ui.ShowErrorLambda as ThirdTabSixthOptionListener
import app.ui.common.TabDialogHelper
import app.hotspot.selection.SelectionStore
import app.viewmodel.FilterViewModel
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder
import com.vellafen.module.widget.TxTab
import strings.cipher.StringCipher

/**
 * 文档清理页面
 */
class CleanDocumentFragment : BaseFragment() {

    /**
     * Custom tab views in page order. Index i becomes the custom view of tab i, so this list must
     * hold at least as many entries as the adapter has pages.
     */
    private val tabs: MutableList<TxTab> = ArrayList()

    private val tabFactory = TabDialogHelper()

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    /**
     * The ViewModelProvider is scoped to the activity, so every fragment in the same activity that
     * asks for FilterViewModel gets the same instance.
     */
    override fun getViewModel(): EventViewModel {
        return ViewModelProvider(
            requireActivity(), FilterViewModel.Factory()
        ).get(FilterViewModel::class.java)
    }

    override fun initData() {
        // The observation is bound to this fragment's lifecycle, so ListEmptyObserver stops
        // receiving selection changes once the fragment is destroyed.
        SelectionStore.instance.liveSelection.observe(this, ListEmptyObserver(this))
    }

    override fun initView() {
        binding.run {
            val fragments: MutableList<Fragment> = ArrayList()
            // Only the first page gets true as its second argument. The third page gets a fixed id
            // list instead of one from tabFactory.
            fragments.add(DocumentSortFragment.newInstance(tabFactory.getIdsOne(), true))
            fragments.add(DocumentSortFragment.newInstance(tabFactory.getIdsTwo(), false))
            fragments.add(DocumentSortFragment.newInstance(arrayListOf(0, 16, 32, 128, 256, 64, 512), false))

            viewPager.adapter = TabPagerAdapter(fragments, childFragmentManager)
            viewPager.addOnPageChangeListener(AdFragment(this@CleanDocumentFragment))
            tabLayout.addOnTabSelectedListener(TxTabSelectListener())
            // setupWithViewPager fills the tab layout from the adapter, so the custom views below
            // can be attached only after this call.
            tabLayout.setupWithViewPager(viewPager)

            // Falls back to 0 when no adapter is set, which would skip the custom-view loop
            // entirely. With the three fragments above it is 3.
            val tabCount = viewPager.adapter?.count ?: 0

            // Each tab carries its own list of selectable options
            tabs.add(
                tabFactory.createTab(
                    StringCipher.decrypt(byteArrayOf(), 81),
                    tabFactory.createItems(
                        FirstTabFirstOptionListener(this@CleanDocumentFragment),
                        FirstTabSecondOptionListener(this@CleanDocumentFragment)
                    )
                )
            )
            tabs.add(
                tabFactory.createTab(
                    StringCipher.decrypt(byteArrayOf(), 235),
                    tabFactory.createTabItems(
                        SecondTabFirstOptionListener(this@CleanDocumentFragment),
                        SecondTabSecondOptionListener(this@CleanDocumentFragment)
                    )
                )
            )
            // The third tab is built from six TabOption entries, each starting unselected (false)
            // and carrying its own listener.
            val thirdTabTitle = StringCipher.decrypt(byteArrayOf(), 235)
            val thirdTabOptions = ArrayList<TabOption>()
            thirdTabOptions.add(
                TabOption(
                    StringDecoder.decode(byteArrayOf(), 141),
                    false,
                    ThirdTabFirstOptionListener(this@CleanDocumentFragment)
                )
            )
            thirdTabOptions.add(
                TabOption(
                    StringDecoder.decode(byteArrayOf(), 238),
                    false,
                    ThirdTabSecondOptionListener(this@CleanDocumentFragment)
                )
            )
            thirdTabOptions.add(
                TabOption(
                    StringDecoder.decode(byteArrayOf(), 224),
                    false,
                    ThirdTabThirdOptionListener(this@CleanDocumentFragment)
                )
            )
            thirdTabOptions.add(
                TabOption(
                    StringCipher.decrypt(byteArrayOf(), 203),
                    false,
                    ThirdTabFourthOptionListener(this@CleanDocumentFragment)
                )
            )
            thirdTabOptions.add(
                TabOption(
                    StringDecoder.decode(byteArrayOf(), 254),
                    false,
                    ThirdTabFifthOptionListener(this@CleanDocumentFragment)
                )
            )
            thirdTabOptions.add(
                TabOption(
                    StringDecoder.decode(byteArrayOf(), 248),
                    false,
                    ThirdTabSixthOptionListener(this@CleanDocumentFragment)
                )
            )
            tabs.add(tabFactory.createTab(thirdTabTitle, thirdTabOptions))

            // With tabCount 3, tabs 0, 1 and 2 receive tabs[0], tabs[1] and tabs[2]. A tab that
            // getTabAt returns as null keeps its default view.
            for (index in 0 until tabCount) {
                val tab = tabLayout.getTabAt(index)
                if (tab != null) {
                    tab.customView = tabs[index]
                }
            }
            // With page 0 current and a limit of 3, pages up to index 3 are kept, so all three
            // pages stay alive while swiping instead of being recreated.
            viewPager.offscreenPageLimit = 3
            viewPager.currentItem = 0
            shareButton.setOnClickListener(ShareClickListener(this@CleanDocumentFragment))
            deleteButton.setOnClickListener(
                SelectionDialogClickListener(
                    this@CleanDocumentFragment
                )
            )
        }
    }

    /**
     * An unchecked cast of the base class's binding, which throws ClassCastException if the layout
     * produced a binding of another type.
     */
    private val binding: CleanupFragmentDocumentCleanBinding
        get() = mBinding as CleanupFragmentDocumentCleanBinding

    val model: FilterViewModel
        get() = mModel as FilterViewModel

    fun model(): FilterViewModel = model

    /**
     * Returns whether the entry was removed. An entry with a link URI is deleted only through the
     * content resolver; any exception yields false, with no fallback to FileHelper. result becomes
     * true as soon as deleteDocument returns without throwing, and that call's own return value is
     * not read.
     */
    fun deleteDocument(entry: FeedEntry): Boolean {
        val uri = entry.linkUri
        if (uri != null) {
            var result = false
            try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context.contentResolver,
                    uri
                )
                result = true
            } catch (_: Exception) {
            }
            return result
        }
        // Entries without a link URI are deleted by passing their category to FileHelper.delete,
        // whose result is returned unchanged.
        return FileHelper.delete(entry.category)
    }

    companion object {

        /**
         * These accessors let code outside the class reach the view model and the otherwise
         * private binding of a given fragment.
         */
        fun model(fragment: CleanDocumentFragment): FilterViewModel = fragment.model

        fun binding(fragment: CleanDocumentFragment): CleanupFragmentDocumentCleanBinding = fragment.binding

        /**
         * 默认tab页面 index
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}

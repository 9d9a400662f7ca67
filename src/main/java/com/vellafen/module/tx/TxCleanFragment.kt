/*
 * Builds the page from two view containers placed in the binding's header and junk slots, and
 * wires them to two LiveData sources: the request's channel and the SortViewModel's items. Each
 * resume launches a scan; its result becomes a Metrics value that is stored as defaultOption and
 * published on the items, and the items' observers redraw the state and toggle the empty view. The
 * request is chosen once from mode on first use. The binding and both containers are lateinit, so
 * onCreateView and onViewCreated must run before anything reads them.
 */
package com.vellafen.module.tx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.model.DataBundle
import api.model.FeedEntry
import app.clean.ui.CleanNavigateAction
import app.clean.ui.CleanResultObserver
import app.clean.ui.CleanStateObserver
import app.clean.ui.DelayedResultCoroutine
import app.clean.ui.SceneLaunchLambda
import app.clean.ui.ToggleEmptyViewAction
import app.clean.ui.ToggleItemAction
import app.cleanup.header.ui.CleanupHeaderContainer
import app.cleanup.header.ui.JunkCleanupContainer
import app.cleanup.res.databinding.PlayerDialog
import app.dispatch.TaskDispatcher
import app.junk.executor.JunkExecutor
import app.model.settings.Metrics
import app.model.settings.SyncOptions
import app.scan.chain.ChainFactory
import app.viewmodel.SortViewModel
import com.aimandroidfnl.dmkctsbanana.R
import kotlinx.coroutines.launch
import strings.lookup.EncodedStringLookup

/**
 * The WeChat (mode 2) and QQ (mode 4) clean page that scenes 3 and 7 open: it scans the app's junk
 * folders (ChainFactory's request) whenever it shows, shows the size found, and its button runs the
 * cleaning scene (SceneLaunchLambda); the scene's end hands the chosen files back to the request, which
 * deletes them. Its header (CleanupHeaderContainer) and junk list (JunkCleanupContainer) show what the
 * request's channel reports (CleanResultObserver).
 */
class TxCleanFragment : Fragment() {

    /** The mode that the scenes' postcards set (PostcardConfigurer 2, PostcardIntSetter 4, under their keys). */
    val mode: Int by lazy {
        // Missing arguments are read as an empty bundle, so mode falls back to its defaults
        // instead of failing.
        val args = arguments ?: Bundle()
        // Reads the first key, falling back to the second key, then to 2. With neither key set,
        // mode is 2 and the request comes from ChainFactory.create.
        args.getInt(EncodedStringLookup.decode(byteArrayOf(), 176), args.getInt(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 99), 2))
    }

    /**
     * Scoped to this fragment and built by SortViewModel.Factory; the lazy creation happens on
     * first access, which here is in onViewCreated.
     */
    val mModel: SortViewModel by lazy { ViewModelProvider(this, SortViewModel.Factory())[SortViewModel::class.java] }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PlayerDialog

    /** The header: the page's title bar and the scan's state, as the request's channel reports it. */
    lateinit var cleanupHeader: CleanupHeaderContainer

    /** The junk classes found (each with its check box) and the menu of other files, under the header. */
    private lateinit var junkList: JunkCleanupContainer

    /**
     * Exposes the private list container; like the binding accessor below, it fails before
     * onViewCreated or onCreateView has run.
     */
    fun junkContainer(): JunkCleanupContainer = junkList
    val binding: PlayerDialog get() = mBinding

    /** The files of the chosen groups, handed to the request when the cleaning scene ends (request 2 or 4). */
    val selectedItems = SelectedEntries()
    /**
     * Both properties return the same SelectedEntries object, not copies, so additions show
     * through either of them.
     */
    val items: List<FeedEntry> get() = selectedItems
    val resultItems: List<FeedEntry> get() = selectedItems

    /**
     * Lazy, so mode is read once, on first use. Mode 4 uses createChain(true); every other value
     * uses create(true).
     */
    private val request: JunkExecutor by lazy { if (mode == 4) ChainFactory.createChain(true) else ChainFactory.create(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        mBinding = PlayerDialog.bind(inflater.inflate(R.layout.cleanup_fragment_tx_clean, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header receives the mode and, as its callback, an action that toggles the empty
        // view.
        cleanupHeader = CleanupHeaderContainer(requireContext(), mode) { ToggleEmptyViewAction(this).invoke() }
        junkList = JunkCleanupContainer(requireContext(), SceneLaunchLambda(this), ToggleItemAction(this), CleanNavigateAction(this))
        mBinding.headerView.addView(cleanupHeader.getView())
        mBinding.junkView.addView(junkList.getView())
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view doesn't collect duplicates.
        request.channel.observe(viewLifecycleOwner, CleanResultObserver(this))
        mBinding.cleanButton.setOnClickListener { SceneLaunchLambda(this).invoke() }
        // Two observers on the same LiveData: one redraws the state, and the other toggles the
        // empty view when the value's second field is 0.
        mModel.items.observe(viewLifecycleOwner, CleanStateObserver<Metrics>(this))
        mModel.items.observe(viewLifecycleOwner) { if (it.second == 0L) ToggleEmptyViewAction(this).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page scans again and replaces the published
        // value.
        scan()
    }

    /** Scans the app's folders; each group of files found is one option, all chosen. */
    fun scan() {
        // Launched in the view's lifecycle scope, so the work is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            var found: DataBundle? = null
            // found holds whatever the dispatcher's callback stored by the time execute returns;
            // if it is still null, the options end up empty.
            TaskDispatcher.instance.execute(request) { found = it }
            // Entries with cardTimestamp 0 or less are dropped. Each kept entry becomes an option
            // marked true, with its title, cardTimestamp and items.
            val options = found?.items.orEmpty().filter { it.cardTimestamp > 0L }
                .map { SyncOptions(true, it.cardTitle, it.cardTimestamp, it.cardItems) }
            // For example, two kept options with timeoutMillis 300 and 700 give a total of 1000
            // and Metrics(1000, 1000, options).
            val total = options.sumOf { it.timeoutMillis }
            mModel.defaultOption = Metrics(total, total, options.toMutableList())
            // The same object is both the stored default and the published value, so changes to
            // one are seen through the other.
            mModel.items.value = mModel.defaultOption
        }
    }

    /**
     * Suspends until DelayedResultCoroutine returns its Boolean.
     */
    suspend fun delay(): Boolean = DelayedResultCoroutine().invoke()

    companion object {
        /** The panel with the sizes and the clean button: the page itself. */
        @JvmStatic
        fun cleanPanelOf(fragment: TxCleanFragment): TxCleanFragment = fragment
    }

    /** The chosen files; a group's list may be missing. */
    class SelectedEntries : ArrayList<FeedEntry>() {
        /**
         * A null list adds nothing and returns false; otherwise ArrayList.addAll runs and returns
         * true only if the list was non-empty.
         */
        fun addAll(entries: List<FeedEntry>?): Boolean = entries != null && super.addAll(entries)
    }
}

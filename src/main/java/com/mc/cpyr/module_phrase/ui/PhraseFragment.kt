/*
 * Drives a phrase game screen with two four-column grids, a wallet balance, a reward button and an
 * ad slot. initData sets the grid layouts first, then registers observers on view-model live data,
 * passing this fragment so they can reach its adapters, overlay and counters. The view model comes
 * from the activity scope, so fragments of the same activity share it. Answer taps first check a
 * network flag, then remove any overlay before sending the choice to the view model. onDestroyView
 * cancels the loading job and detaches the overlay.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import app.animation.transition.SourceTracker
import app.ad.reward.RewardAdLoader as AdRewardLoader
import app.debug.cache.AppProxy
import app.debug.cache.EventLogger
import app.work.NetworkWorkScheduler as NetworkMonitor
import app.phrase.ui.AdTriggerObserver
import app.phrase.ui.ItemChangeObserver
import app.phrase.ui.PhraseCountObserver
import app.phrase.ui.PhraseListObserver
import app.phrase.ui.PhraseToolbarListener
import app.phrase.ui.PhraseViewModel
import app.phrase.ui.PhraseViewModelFactory
import app.phrase.ui.StateObserver
import app.phrase.ui.WalletBalanceObserver
import phrase.ui.adapter.PhraseAnswerAdapter
import phrase.ui.adapter.PhraseTextAdapter
import app.reward.impl.DialogComponentProvider
import strings.lookup.EncodedStringLookup
import lib.strings.StringDecoder
import app.timing.model.NamedOption
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutResources
import com.aimandroidfnl.dmkctsbanana.R.string as StringResources
import app.ui.binding.BaseBindingFragment
import putCall.modules.games.phrase.databinding.GamePhraseFragmentPhraseBinding as FragmentBinding

/**
 * Registered with ARouter under this path, so it can be created by route lookup.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<FragmentBinding>(), View.OnClickListener {


    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringDecoder.decode(byteArrayOf(), 32)
        }
    }


    /**
     * Stays null until assigned elsewhere, and findCurrentItemView returns null while it is unset.
     */
    var phraseAdapter: PhraseAnswerAdapter? = null
    var adapterListener: PhraseTextAdapter? = null


    /**
     * Built by PhraseViewModelFactory on first access, which needs the fragment to be attached
     * because of requireActivity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }
    /**
     * Uses the factory object as the lazy initializer, so the overlay helper is built only on
     * first access.
     */
    val animation by lazy(DefaultPhraseStateFactory)
    var overlayView: View? = null
    var loadingJob: Job? = null
    /**
     * Starts at Int.MAX_VALUE, so the reward button does nothing until some update lowers it to
     * zero or below.
     */
    var remainingCount: Int? = Int.MAX_VALUE




    override fun getLayoutId(): Int
        = LayoutResources.game_phrase_fragment_phrase


    override fun initData() {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 211)
        )
        binding.phraseList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
        binding.answerList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
        val accessor = AppProxy.instance
        accessor.provider
        accessor.isStarted()
        // Observed with the fragment's own lifecycle, unlike the view-model observers below, which
        // use viewLifecycleOwner and detach with the view.
        DialogComponentProvider.instance.balanceLiveData()
            .observe(this, WalletBalanceObserver(this))
        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))
        binding.rewardButton.setOnClickListener(this)
        viewModel.phraseData.observe(viewLifecycleOwner, PhraseListObserver(this))
        viewModel.awardData.observe(viewLifecycleOwner, PhraseCountObserver(this))
        viewModel.errorData.observe(viewLifecycleOwner, ItemChangeObserver(this))
        viewModel.phraseMode.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.finishCount.observe(viewLifecycleOwner, AdTriggerObserver(this))
        EventLogger.log(EncodedStringLookup.lookup(byteArrayOf(), 1))
        // The callback logs only for status ordinals 3 and 4 and ignores every other status.
        AdRewardLoader.instance.showAd(
            EncodedStringLookup.lookup(byteArrayOf(), 112),
            binding.adContainer,
            this, creator = null
        ) { status: AdStatus ->
            when (status.ordinal) {
                3 -> EventLogger.log(StringDecoder.decode(byteArrayOf(), 242))
                4 -> EventLogger.log(StringDecoder.decode(byteArrayOf(), 240))
            }
        }
    }




    /**
     * Finds the answer cell whose layout position equals the matched state's priority. It returns
     * null if no state matches, the adapter is unset, or that position has no bound
     * AnswerViewHolder.
     */
    fun findCurrentItemView(): View? {
        val phrase = viewModel.findMatchingState() ?: return null
        if (phraseAdapter == null) return null
        val recyclerView = binding.answerList
        val view = recyclerView.findViewHolderForLayoutPosition(phrase.priority)
        if (view is PhraseAnswerAdapter.AnswerViewHolder) {
            return view.icon
        }
        return null
    }




    override fun onClick(v: View?) {
        // Other views are ignored. For example, at the initial Int.MAX_VALUE a tap on the reward
        // button does nothing.
        if (v == binding.rewardButton && remainingCount!! <= 0) {
            viewModel.requestLuckyAndUpdate(requireActivity())
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the field once, so the null check and the cancel act on the same reference.
        val job = loadingJob
        if (job != null) {
            job.cancel()
        }
        // Runs after the view teardown so overlayView does not outlive the fragment's view.
        removeOverlay()
    }




    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen marks the phrase model again.
        SourceTracker.updateModel(Model.PHRASE)
    }




    /**
     * Detaches overlayView only if it still has a ViewGroup parent. The field is cleared either
     * way, so a second call finds nothing to remove.
     */
    fun removeOverlay() {
        // initialises the overlay helper before detaching the view
        with(animation) {
            overlayView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
        overlayView = null
    }






    /**
     * Inner class, so it can use the fragment's context, view model and removeOverlay.
     */
    inner class ItemClickListener : PhraseAnswerAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: NamedOption?) {
            // With the flag off, it shows a short toast and returns before the overlay or view
            // model are touched.
            if (!NetworkMonitor.updateEnabled) {
                val toast = Toast.makeText(
                    requireContext(), getString(StringResources.network_cnn_err),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return
            }
            // Runs before the null check, so even a null item clears the overlay.
            removeOverlay()
            if (item == null) {
                return
            }
            EventLogger.log(StringDecoder.decode(byteArrayOf(), 188))
            viewModel.processChoiceAward(requireActivity(), item)
        }
    }
}

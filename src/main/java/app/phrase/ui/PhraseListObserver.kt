/*
 * Rebinds the phrase fragment's text and answer lists each time a new ScheduleEntry arrives. On
 * first delivery each adapter is created and attached. Later deliveries only replace the adapter's
 * data and trigger a full refresh. Afterwards the overlay is removed, and any earlier loading job
 * is cancelled before a new DelayedRefreshLambda run is launched in the fragment's scope, so only
 * the latest one stays active.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import app.timing.model.ScheduleEntry
import putCall.modules.games.phrase.databinding.GamePhraseFragmentPhraseBinding as FragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch
import phrase.ui.adapter.PhraseAnswerAdapter
import phrase.ui.adapter.PhraseTextAdapter

class PhraseListObserver(private val fragment: PhraseFragment) : Observer<ScheduleEntry> {

    override fun onChanged(data: ScheduleEntry) {
        val adapter = fragment.adapterListener
        if (adapter === null) {
            // The tags are put in a new mutable list rather than handing the adapter the entry's
            // own list.
            fragment.adapterListener = PhraseTextAdapter(data.tags.toMutableList())
            (fragment.binding.phraseList).setAdapter(fragment.adapterListener)
        } else {
            adapter.phrases = data.tags.toMutableList()
            adapter.notifyDataSetChanged()
        }

        val phraseAdapter = fragment.phraseAdapter
        if (phraseAdapter === null) {
            fragment.phraseAdapter = PhraseAnswerAdapter(data.options)
            (fragment.binding.answerList).setAdapter(fragment.phraseAdapter)
            // The click listener is attached only when the adapter is created, and later updates
            // reuse the same adapter with the same listener.
            fragment.phraseAdapter?.listener = fragment.ItemClickListener()
        } else {
            phraseAdapter.answers = data.options
            phraseAdapter.notifyDataSetChanged()
        }

        fragment.removeOverlay()
        // Cancelling first keeps a delayed refresh from an earlier entry from running after this
        // one.
        fragment.loadingJob?.cancel()

        fragment.loadingJob = fragment.scope.launch {
            DelayedRefreshLambda(fragment)()
        }
    }
}

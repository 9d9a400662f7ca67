package app.phrase.ui

import androidx.lifecycle.Observer
import app.timing.model.ScheduleEntry
import app.ui.binding.FragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch
import phrase.ui.adapter.PhraseAnswerAdapter
import phrase.ui.adapter.PhraseTextAdapter

class PhraseListObserver<T>(private val fragment: PhraseFragment) : Observer<ScheduleEntry> {

    override fun onChanged(data: ScheduleEntry) {
        val adapter = fragment.adapterListener
        if (adapter === null) {
            fragment.adapterListener = PhraseTextAdapter(data.getTags())
            (fragment.getBinding<FragmentBinding>().phraseRecycler).setAdapter(fragment.adapterListener)
        } else {
            adapter.setPhrases(data.getTags())
            adapter.notifyDataSetChanged()
        }

        val phraseAdapter = fragment.phraseAdapter
        if (phraseAdapter === null) {
            fragment.phraseAdapter = PhraseAnswerAdapter(data.getOptions())
            (fragment.getBinding<FragmentBinding>().answerRecycler).setAdapter(fragment.phraseAdapter)
            fragment.phraseAdapter?.setListener(com.mc.cpyr.module_phrase.ui.ItemClickListener())
        } else {
            phraseAdapter.setAnswers(data.getOptions())
            phraseAdapter.notifyDataSetChanged()
        }

        fragment.removeOverlay()
        fragment.loadingJob?.cancel()

        fragment.loadingJob = fragment.scope.launch {
            refreshDelayed(fragment)
        }
    }
}

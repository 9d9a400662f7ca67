/*
 * Holds a phrase question's data, its award flow and its error state as LiveData for the UI. The
 * class loads the question at start. A choice goes through processChoiceAward, which sets
 * finishing when the answer is right. AwardFragment then reports back through onAmountChanged,
 * which picks a display mode and, for a right answer, reloads the next question and bumps
 * finishCount. requestLuckyAndUpdate separately spends awardData's count on a weighted random gold
 * award.
 */
package app.phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.core.di.component.holder.AppComponentHolder as AppComponents
import app.ui.base.BaseViewModel
import app.timing.model.NamedOption
import app.timing.model.ScheduleEntry
import app.timing.model.StatePair
import app.timing.model.TaggedEntry
import phrase.repository.AwardFragment
import phrase.repository.AwardFragment.AwardCallback
import phrase.repository.ViewModelHolder
import strings.cipher.StringCipher
import app.util.text.format.StringAppender
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import codec.text.TextDecoder

class PhraseViewModel : BaseViewModel(), AwardCallback {

    /**
     * Written by the choice and lucky paths and read later inside onAmountChanged's coroutine, so
     * it reflects the latest choice.
     */
    @Volatile
    private var finishing = false
    /**
     * Set true by the first accepted choice, so further choices are ignored until something sets
     * it false again.
     */
    var isAwarded = false

    /**
     * The holder is built only on the first getState call.
     */
    private val stateLazy = lazy { ViewModelHolder() }

    val phraseData =  MutableLiveData<ScheduleEntry>()
    val awardData =  MutableLiveData<StatePair>()
    val errorData =  MutableLiveData<TaggedEntry>()
    val phraseMode =  MutableLiveData<Int>()
    /**
     * Starts at 0 and grows by one for each positive-or-zero amount callback that arrives while
     * finishing is true.
     */
    val finishCount =  MutableLiveData<Int>(PhraseViewModel.initialFlag)

    val awardFragmentLazy = lazy {
        AwardFragment().apply {
            callback = this@PhraseViewModel
        }
    }

    init {
        store {
            loadPhraseState()
        }

        store {
            // On success the error is cleared, so the UI can drop any earlier failure view.
            val result = LoadDataCoroutine(this).invoke()
            result.onSuccess {
                phraseData.value = it
                errorData.value = null
            }.onFailure {
                errorData.value = TaggedEntry(it.message)
            }
        }
    }

    override fun onAmountChanged(amount: Float) {
        Log.i(
            TextDecoder.decode(byteArrayOf(), 175),
            StringCipher.decode(byteArrayOf(), 150) + finishing + TextDecoder.decode(byteArrayOf(), 218) + amount
        )
        // Worked case: amount 5 with finishing true gives mode 1, waits 300 ms, then launches a
        // reload. Amount 0 skips the mode change and the wait.
        store {
            if (amount > 0) {
                phraseMode.value = if (finishing) 1 else 2
                delay(600L / 2)
            }
            if (finishing) {
                // This is a nested launch, so finishCount is incremented without waiting for the
                // reload to finish.
                store {
                    val result = LoadDataCoroutine(this).invoke()
                    result.onSuccess {
                        phraseData.value = it
                        errorData.value = null
                    }.onFailure {
                        errorData.value = TaggedEntry(it.message)
                    }
                }
                finishCount.value = (finishCount.value ?: 0) + 1
            }
        }
    }

    /**
     * Only logs the reward values.
     */
    override fun onRewardResult(f: Float, i: Int, type: GameAwardType) {
        val tag = TextDecoder.decode(byteArrayOf(), 28)
        val builder = StringBuilder()
        builder.append(StringCipher.decode(byteArrayOf(), 61))
        builder.append(f)
        StringAppender.appendDecoded(byteArrayOf(), 254, builder, i)
        Log.i(tag, builder.append(StringCipher.decode(byteArrayOf(), 198)).append(type).toString())
    }

    fun showToast(message: String) {
        Toast.makeText(AppComponents.baseAppComponent.application(), message, Toast.LENGTH_SHORT).show()
    }

    fun findMatchingState(): NamedOption? {
        val data = phraseData.value
        if (data == null) {
            Log.i(StringCipher.decode(byteArrayOf(), 166), TextDecoder.decode(byteArrayOf(), 211))
            return null
        }
        // Gives the option whose label equals the title, or null when none matches.
        return data.options.firstOrNull { it.label == data.title }
    }

    fun getState(): ViewModelHolder {
        return stateLazy.value
    }

    /** Runs [block] in the view model's scope (BaseViewModel.launch). */
    private fun store(block: suspend () -> Unit) = launch { block() }

    /**
     * The player chose [option]: judged against the grid's open cell (AwardCoroutine counts it and shows the
     * award or the wrong-answer tips); one choice at a time. A right choice ends the question ([finishing]).
     */
    fun processChoiceAward(activity: FragmentActivity, option: NamedOption) {
        // Stops quietly when there is no data or no tag is active.
        val pageState = phraseData.value?.tags?.firstOrNull { it.active } ?: return
        if (isAwarded) return
        isAwarded = true
        finishing = pageState.name == option.label
        store { AwardCoroutine(this, pageState, option, activity).invokeSuspend() }
    }

    /**
     * The reward button once five right answers are in (the window's burst count): the lucky award, an amount
     * drawn from AwardFragment's weighted ranges; the count starts again.
     */
    fun requestLuckyAndUpdate(activity: FragmentActivity) {
        val statePair = awardData.value ?: return
        finishing = false
        store {
            // The count is reset before the state is saved, so the saved state starts from zero.
            statePair.window.burst = 0
            updatePhraseState(statePair)
            val awardFragment = awardFragmentLazy.value
            awardFragment.awardType = GameAwardType.GOLD
            // A random entry of the weighted list becomes the gold amount.
            awardFragment.showAwardDialog(awardFragment.buildWeightedAwards().value.random().toFloat(), activity)
        }
    }

    companion object {
        const val initialFlag = 0

        init {
            TextDecoder.decode(byteArrayOf(), 249)
        }
    }
}

/*
 * Records the player's choice of an option for the current phrase and shows an award dialog. When
 * the primary view model's checkAnswer accepts the pair, it updates the window and timing counters
 * in the award data, saves both through the secondary view model, republishes the pair, and then
 * picks a reward amount and a dialog type. When checkAnswer rejects the pair, a toast is shown
 * instead.
 */
package app.phrase.ui

import androidx.fragment.app.FragmentActivity
import app.debug.cache.EventDispatcher
import app.common.reward.RewardCalculator as DialogComponentProvider
import app.timing.model.NamedOption
import app.timing.model.TaggedEntry
import com.mc.cpyr.lib_common.dialog.GameAwardType
import phrase.repository.AwardFragment

class AwardCoroutine(
    private val viewModel: PhraseViewModel,
    private val pageState: TaggedEntry,
    private val option: NamedOption,
    private val activity: FragmentActivity
) {
    suspend fun invokeSuspend() {
        if (viewModel.getState().getPrimaryViewModel().checkAnswer(pageState.name, option.label)) {
            // Whether the answer counts as a match comes from comparing the entry name with the
            // option label, separately from the checkAnswer gate above.
            val answeredCorrectly = pageState.name == option.label

            viewModel.awardData.getValue()?.let { statePair ->
                val window = statePair.window
                // count rises on every accepted answer, while burst and extra rise only on a
                // match; timing.major and timing.minor below follow the same split.
                window.count++
                if (answeredCorrectly) {
                    window.burst++
                    window.extra++
                }
                val timing = statePair.timing
                timing.major++
                if (answeredCorrectly) {
                    timing.minor++
                }
                viewModel.getState().getSecondaryViewModel().saveWindow(statePair.window)
                viewModel.getState().getSecondaryViewModel().saveTiming(statePair.timing)
                // The same mutated pair is set again so that observers of awardData see the new
                // counts.
                viewModel.awardData.setValue(statePair)
            }

            if (!answeredCorrectly) {
                EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 15))
            }

            val awardFragment = viewModel.awardFragmentLazy.value as AwardFragment
            var rewardAmount = 0.0f
            // This uses the count after the increment, so with limit 10 and count now 3 it gives
            // 7; with no award data it gives 0.
            val remainingAwards =
                viewModel.awardData.getValue()?.let { statePair -> statePair.window.limit - statePair.window.count }
                    ?: 0

            // A reward is drawn only for a match with awards left, and otherwise the amount stays
            // 0.0f while the dialog still shows.
            if (answeredCorrectly && remainingAwards > 0) {
                rewardAmount = DialogComponentProvider.getInstance().nextReward()
            }

            awardFragment.awardType = (if (answeredCorrectly) GameAwardType.GOLD else GameAwardType.GIFTBAG)
            // The callback gets the result before the dialog is shown.
            awardFragment.callback?.onRewardResult(rewardAmount, remainingAwards, awardFragment.awardType)
            awardFragment.showAwardDialog(rewardAmount, activity)
        } else {
            viewModel.showToast(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo(byteArrayOf(), 215))
        }
        // Runs after either branch, so the flag is cleared whether or not checkAnswer accepted the
        // answer.
        viewModel.isAwarded = false
    }
}

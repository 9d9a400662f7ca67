package app.phrase.ui

import androidx.fragment.app.FragmentActivity
import app.debug.cache.EventDispatcher
import app.reward.impl.DialogComponentProvider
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
        if (viewModel.getState().getPrimaryViewModel().checkAnswer(pageState.getName(), option.getLabel())) {
            val answeredCorrectly = pageState.getName() == option.getLabel()

            viewModel.getAwardData().getValue()?.let { statePair ->
                val window = statePair.getWindow()
                window.count++
                if (answeredCorrectly) {
                    window.rightCount++
                    window.totalRightCount++
                }
                val timing = statePair.getTiming()
                timing.count++
                if (answeredCorrectly) {
                    timing.rightCount++
                }
                viewModel.getState().getSecondaryViewModel().saveWindow(statePair.getWindow())
                viewModel.getState().getSecondaryViewModel().saveTiming(statePair.getTiming())
                viewModel.getAwardData().setValue(statePair)
            }

            if (!answeredCorrectly) {
                EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 15))
            }

            val awardFragment = viewModel.getComponent().value as AwardFragment
            var rewardAmount = 0.0f
            val remainingAwards =
                viewModel.getAwardData().getValue()?.let { statePair -> statePair.getWindow().getLimit() - statePair.getWindow().getCount() }
                    ?: 0

            if (answeredCorrectly && remainingAwards > 0) {
                rewardAmount = DialogComponentProvider.getInstance().calculateReward()
            }

            awardFragment.setAwardType(if (answeredCorrectly) GameAwardType.GOLD else GameAwardType.GIFTBAG)
            awardFragment.getCallback()?.onRewardResult(rewardAmount, remainingAwards, awardFragment.getAwardType())
            awardFragment.showAwardDialog(rewardAmount, activity)
        } else {
            viewModel.showToast(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo(byteArrayOf(), 215))
        }
        viewModel.setAwarded(false)
    }
}

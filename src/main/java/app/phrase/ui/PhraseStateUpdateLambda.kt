/*
 * Saves the pair's window through the secondary view model before observers of awardData receive
 * the whole pair.
 */
package app.phrase.ui

import app.timing.model.StatePair

/**
 * 保存任务状态并更新 LiveData
 */
internal suspend fun PhraseViewModel.updatePhraseState(
    statePair: StatePair,
) {
    // 保存状态
    getState().getSecondaryViewModel().saveWindow(statePair.window)
    awardData.value = statePair
}

/*
 * Turns the saved wheel JSON into a LotteryInfo and publishes it together with its free-spin
 * count.
 */
package app.game.core.lottery.ui.viewmodel

import app.base.core.di.component.holder.AppComponentHolder
import app.game.core.lottery.ui.model.LotteryInfo
import io.reactivex.rxjava3.functions.Consumer

/** Takes the saved wheel state (a fresh one when nothing was saved) into the view model. */
class ConfigConsumer(private val viewModel: LotteryViewModel) : Consumer<String> {
    override fun accept(json: String) {
        // An empty string gives the defaults: 30 free spins of 30.
        val info = if (json.isEmpty()) LotteryInfo()
        else AppComponentHolder.baseAppComponent.gson().fromJson(json, LotteryInfo::class.java)
        // Setting a LiveData value must happen on the main thread, so this consumer must be called
        // there.
        viewModel.lotteryInfo.value = info
        viewModel.remainingCount.value = info.freeCount
    }
}

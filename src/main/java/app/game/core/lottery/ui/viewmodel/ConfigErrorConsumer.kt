/*
 * On a load failure, logs the error text and publishes default wheel state so the page still has
 * values.
 */
package app.game.core.lottery.ui.viewmodel

import app.game.core.lottery.ui.model.LotteryInfo
import io.reactivex.rxjava3.functions.Consumer

/** The saved wheel state could not be read: starts from a fresh one. */
class ConfigErrorConsumer(private val viewModel: LotteryViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger().error(error.toString())
        // The defaults mean 30 free spins of 30 and three prizes at progress 0, none reached.
        val info = LotteryInfo()
        viewModel.lotteryInfo.value = info
        viewModel.remainingCount.value = info.freeCount
    }
}

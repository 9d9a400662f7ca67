/*
 * Holds the wheel page's LiveData and writes the wheel state back as JSON; loads come in through
 * the config consumers, which fill lotteryInfo and remainingCount.
 */
package app.game.core.lottery.ui.viewmodel

import app.base.core.di.component.holder.AppComponentHolder
import app.base.core.framework.net.api.ApiClient
import app.core.log.AppLogger
import app.game.core.lottery.ui.model.LotteryInfo
import app.toolkit.util.common.WeightRandom
import app.ui.base.BaseViewModel
import app.ui.base.MessageEvent
import app.util.text.codec.TextCodec
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData

/** State of the wheel page; [saveLotteryInfo] keeps the wheel's state on the game server. */
class LotteryViewModel : BaseViewModel() {

    val lotteryInfo = MutableLiveData<LotteryInfo>()
    val remainingCount = MutableLiveData<Int>()
    val prizeItems = MutableLiveData<List<LotteryInfo.PrizeItem>>()
    val dialResult = MutableLiveData<WeightRandom.Item<IntRange>>()

    /** The page's messages: they go to [events], which the page shows. */
    val messageEvent = object : MutableLiveData<MessageEvent>() {
        // Nothing is stored here, so observers of messageEvent itself never fire; every message
        // goes to events instead.
        override fun setValue(value: MessageEvent?) {
            events.value = value
        }
    }

    /**
     * A new tagged logger is made on each call.
     */
    fun logger(): AppLogger.EventLogger = AppLogger.tag(LotteryViewModel::class.java.simpleName)

    fun addDisposable(disposable: Disposable) = observe(disposable)

    /**
     * Saves whatever lotteryInfo holds; before any load it is null, and then nothing is sent.
     */
    fun updateLotteryInfo() = saveLotteryInfo(lotteryInfo.value)

    fun saveLotteryInfo(info: LotteryInfo?) {
        info ?: return
        val json = AppComponentHolder.baseAppComponent.gson().toJson(info)
        // Success is ignored and failures are only logged. The subscription is handed to observe,
        // the same call addDisposable uses.
        observe(ApiClient.service().saveData(CONFIG_KEY, json).subscribe({}, { logger().error(it.toString()) }))
    }

    companion object {
        /** The key LotteryFragment fetches the wheel's state under. */
        val CONFIG_KEY: String = TextCodec.decode(byteArrayOf(), 46)
    }
}

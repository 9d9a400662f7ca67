package app.game.scratch.data.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.di.component.holder.AppComponentHolder
import app.base.core.framework.net.api.ApiClient
import app.model.config.PageConfig
import app.ui.base.BaseViewModel
import app.ui.base.MessageEvent
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.disposables.Disposable
import lib.strings.StringDecoder

/**
 * State of the scratch card page: the day's record ([PageConfig]: scratches left and the day's start, kept on the
 * game server under [RECORD_KEY]) and the award events.
 */
class ScratchersViewModel : BaseViewModel() {

    val broadcastList = MutableLiveData<ArrayList<String>>()
    val scratching = MutableLiveData<Boolean>()
    val bigAward = MutableLiveData<GameAwardType>()
    val goldRewardEvent = MutableLiveData<Float>()
    val extraRewardEvent = MutableLiveData<Float>()
    val bonusRewardEvent = MutableLiveData<Float>()
    val toastEvent = MutableLiveData<MessageEvent>()
    val remainText = MutableLiveData<String>()

    var record = PageConfig()
    var remainCount = record.pageCount
    var scratchTimes = 0

    val repository = Repository()

    init {
        addDisposable(ApiClient.service().fetch(RECORD_KEY).subscribe({ json ->
            if (json.isNotEmpty()) {
                record = AppComponentHolder.baseAppComponent.gson().fromJson(json, PageConfig::class.java)
                remainCount = record.pageCount
            }
        }, {}))
    }

    fun addDisposable(disposable: Disposable) = observe(disposable)

    /** A small award goes out as its event, with an amount of 10 to 100. */
    fun showSmallAward(type: GameAwardType) {
        val amount = (10..100).random().toFloat()
        when (type) {
            GameAwardType.GOLD -> goldRewardEvent.value = amount
            GameAwardType.REDPACKET -> extraRewardEvent.value = amount
            GameAwardType.GIFTBAG -> bonusRewardEvent.value = amount
        }
    }

    /** Where the scratch's award comes from. */
    class Repository {
        val awardPicker = AwardPicker()
    }

    class AwardPicker {
        fun pick(): GameAwardType = GameAwardType.values().random()
    }

    companion object {
        /** The key the page saves the record under. */
        val RECORD_KEY: String = StringDecoder.decode(byteArrayOf(), 44)
    }
}

/*
 * View model for an award screen that loads a PageConfig from a cache and builds a list of random
 * page strings. On construction it creates the award pools and starts a config read on the io
 * scheduler. The result or error is delivered on the main thread to ConfigConsumer or
 * ErrorConsumer, and the subscription is registered through observe. It then fills pages with 26
 * generated entries and publishes them through pagesData. applyReward draws one reward and routes
 * it into the LiveData for the given award type.
 */
package app.ui.award

import app.cache.timing.TimestampJsonMapper
import app.common.reward.RewardCalculator
import app.core.cache.store.CacheStore
import app.core.log.AppLogger
import app.debug.cache.WeightedPicker
import ooooOO0.o000oo0o.o0oooo.o0OO0ooO.awards.AwardPools
import app.model.config.PageConfig
import app.text.StringHelper
import strings.cipher.StringCipher
import app.ui.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

class AwardViewModel : BaseViewModel() {

    @JvmField
    var pendingAwards = 0
    /**
     * Reading this before ConfigConsumer or ErrorConsumer assigns it throws, because it is
     * lateinit.
     */
    lateinit var config: PageConfig

    /**
     * Starts at 50 and is replaced by the config's page count once the read completes, whether it
     * succeeds or fails.
     */
    @JvmField
    var pageSize: Int = 50
    @JvmField
    val pages: ArrayList<String> = ArrayList<String>()

    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField
    val message: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField
    val pagesData: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>()

    @JvmField
    val awardType = MutableLiveData<GameAwardType>()

    @JvmField
    val ready = MutableLiveData<Boolean>()

    @JvmField
    val coinReward = MutableLiveData<Float>()
    @JvmField
    val gemReward = MutableLiveData<Float>()
    @JvmField
    val ticketReward = MutableLiveData<Float>()

    /**
     * Built on first access; the init block calls getPools early, so the pools exist before the
     * page strings draw from redPacketPool.
     */
    private val poolsLazy: AwardPools by lazy {
        AwardPools()
    }

    fun applyReward(type: GameAwardType) {
        // A reward is drawn even when the ordinal is not 0, 1 or 2; in that case no LiveData
        // changes.
        val reward = RewardCalculator.getInstance().nextReward()
        when (type.ordinal) {
            0 -> coinReward.value = reward
            1 -> gemReward.value = reward
            2 -> ticketReward.value = reward
        }
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringCipher.decode(byteArrayOf(), 22)
        }

        /**
         * The viewModel argument is not read; the logger is looked up by this class's simple name.
         */
        @JvmStatic
        fun getLogger(viewModel: AwardViewModel?): AppLogger.EventLogger {
            return AppLogger.forName(
                AwardViewModel::class.java.simpleName
            )
        }

        /**
         * Throws if config is still unassigned, because config is lateinit.
         */
        @JvmStatic
        fun requireConfig(viewModel: AwardViewModel): PageConfig {
            return viewModel.config
        }
    }

    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = observe(disposable)

    fun getPools(): AwardPools {
        return poolsLazy
    }

    init {
        // Creates the pools before the config request.
        getPools()
        val key = StringHelper.decode(byteArrayOf(), 69)
        // The decoded key is used both to read the cache and to build the TimestampJsonMapper for
        // PageConfig, and the mapper is passed to oOoOo00.
        val disposable = CacheStore.getInstance().read(key)
            .oOoOo00(
                TimestampJsonMapper<String, PageConfig>(
                    key, PageConfig::class.java
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConfigConsumer(this), ErrorConsumer(this))
        addDisposable(disposable)
        // Both ends are inclusive, so each draw yields a digit from 0 to 9.
        val range: IntRange = IntRange(0, 9)
        // 0..25 runs 26 times, which gives 26 page entries.
        for (i in 0..25) {
            val randomValue: Int = range.random(Random.Default)
            // Each entry joins decoded pieces with random digits. The first digit maps 0, 1, 2 and
            // 4 to 3 and keeps the others, so 2 becomes 3 and 7 stays 7. One plain digit follows,
            // then four more after another piece, and the entry ends with a pick from the red
            // packet pool.
            val page: String =
                StringCipher.decode(byteArrayOf(), 97) + StringHelper.decode(
                    byteArrayOf(),
                    138
                ) + (if (randomValue == 0 || randomValue == 1 || randomValue == 2 || randomValue == 4) 3 else randomValue) + range.random(
                    Random.Default
                ) + StringHelper.decode(
                    byteArrayOf(),
                    79
                ) + range.random(Random.Default) + range.random(
                    Random.Default
                ) + range.random(
                    Random.Default
                ) + range.random(
                    Random.Default
                ) + StringHelper.decode(
                    byteArrayOf(),
                    20
                ) + (getPools().redPacketPool.value as WeightedPicker<String>).next()
            pages.add(page)
            // The same list object is set on each pass, so pagesData ends up holding all 26
            // entries.
            pagesData.value = pages
        }
    }
}

/*
 * Holds the lottery screen's red packet state as LiveData and saves it remotely. refreshPacket
 * checks by calendar day whether the current packet is stale. It passes either that packet or a
 * fresh default to requestPacket. requestPacket serialises the packet with Gson and posts it
 * through the API client, then logs success or failure on the main thread. The response and error
 * consumers fill currentPacket and countdown.
 */
package lottery.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.di.component.holder.AppComponentHolder
import app.base.core.framework.net.api.ApiClient
import app.base.core.framework.net.api.ApiResponse
import app.core.log.AppLogger
import app.ui.base.BaseViewModel
import app.animation.transition.DateUtils
import app.init.Bootstrap
import app.weather.model.WeatherQuery
import app.weather.model.WeatherQuery.Slot
import app.util.text.codec.bytes.ByteStringDecoder
import app.debug.cache.WeightedPicker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class LotteryViewModel : BaseViewModel() {

    /**
     * Null until RedPacketResponseConsumer or RedPacketErrorConsumer sets it.
     */
    val currentPacket: MutableLiveData<WeatherQuery> = MutableLiveData()

    /**
     * Seconds to count down: 30 for a default packet, otherwise the loaded packet's
     * timeoutSeconds.
     */
    val countdown: MutableLiveData<Int> = MutableLiveData()

    val packetList: MutableLiveData<MutableList<Slot>> = MutableLiveData()

    val responseLiveData: MutableLiveData<WeightedPicker.WeightedItem<ooooO0oO.o00O0Oo.oOoOo00>> = MutableLiveData()

    @get:JvmName("repositoryValue")
    private val repository: Bootstrap by lazy { Bootstrap() }

    fun getRepository(): Bootstrap {
        return repository
    }

    fun refreshPacket() {
        val weather = currentPacket.value
        // A packet created on an earlier day is replaced by the default rather than saved again.
        if (DateUtils.isDifferentDay(weather?.createdAt)) {
            requestPacket(defaultPacket())
        } else {
            requestPacket(currentPacket.value)
        }
    }

    fun requestPacket(data: WeatherQuery?) {
        // A null packet sends nothing and logs nothing.
        data?.let {
            val json = AppComponentHolder.baseAppComponent.gson().toJson(it)
            // Creates the lazily initialised repository on first use
            getRepository()
            // The subscription goes to the base class's observe; the result is only logged and
            // never written back to currentPacket.
            observe(
                ApiClient.service().saveData(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 42), json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<ApiResponse> { logger().info(ByteStringDecoder.decode(byteArrayOf(), 192)) },
                        Consumer<Throwable> { e -> logger().error(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 252) + e.message) }
                    )
            )
        }
    }

    /**
     * Each call builds new slots, so two default packets never share slot objects.
     */
    fun defaultPacket(): WeatherQuery {
        val slots = mutableListOf<Slot>()
        slots.add(Slot(1, 0, 5, false))
        slots.add(Slot(5, 0, 10, false))
        slots.add(Slot(10, 0, 15, false))
        // Only entries is given; every other WeatherQuery field keeps its default.
        return WeatherQuery(entries = slots)
    }

    fun logger(): AppLogger.EventLogger {
        return AppLogger.tag(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 50))
    }
}

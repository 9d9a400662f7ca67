/*
 * Turns a loaded JSON string into the view model's current packet and countdown. An empty string
 * or a packet from another day yields the default packet with a 30-second countdown. Otherwise the
 * parsed packet and its own timeoutSeconds are used.
 */
package lottery.redpacket.viewmodel

import app.base.core.di.component.holder.AppComponentHolder
import app.animation.transition.DateUtils
import app.weather.model.WeatherQuery
import io.reactivex.rxjava3.functions.Consumer

class RedPacketResponseConsumer<T>(
    val viewModel: LotteryViewModel
) : Consumer<Any> {

    override fun accept(value: Any) {
        // A value that is not a String throws ClassCastException.
        val jsonStr = value as String
        if (jsonStr.isNotEmpty()) {
            val model = AppComponentHolder.baseAppComponent.gson().fromJson(jsonStr, WeatherQuery::class.java)
            if (DateUtils.isDifferentDay(model.createdAt)) {
                viewModel.currentPacket.value = viewModel.defaultPacket()
                // Setting currentPacket before countdown means observers of countdown see the new
                // packet.
                viewModel.countdown.value = 30
            } else {
                viewModel.currentPacket.value = model
                viewModel.countdown.value = model.timeoutSeconds
            }
        } else {
            viewModel.currentPacket.value = viewModel.defaultPacket()
            viewModel.countdown.value = 30
        }
    }
}

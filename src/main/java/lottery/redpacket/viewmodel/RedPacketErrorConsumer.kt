/*
 * Logs a failed packet load with the error's message and falls back to the view model's default
 * packet. It leaves countdown unchanged.
 */
package lottery.redpacket.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class RedPacketErrorConsumer<T>(
    val viewModel: LotteryViewModel
) : Consumer<Any> {

    override fun accept(value: Any) {
        val throwable = value as Throwable
        viewModel.logger().error("${o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 207)}${throwable.message}")
        viewModel.currentPacket.value = viewModel.defaultPacket()
    }
}

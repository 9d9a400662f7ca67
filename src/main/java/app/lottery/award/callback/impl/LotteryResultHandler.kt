/*
 * Starts one draw on a LotteryView each time it is invoked. With no network, it shows an error
 * toast and stops. With draws left, it picks a LotteryType from the view's pool and plays the
 * wheel animation. With none left, it shows a warning toast. It reads and writes the view's
 * currentAngle, so each spin starts from the angle stored by the previous one.
 */
package app.lottery.award.callback.impl

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import app.base.core.di.component.holder.AppComponentHolder
import app.device.NetworkUtils as NetworkUtil
import app.game.feature.lottery.R
import androidx.appcompat.content.res.AppCompatResources
import codec.text.TextDecoder
import es.dmoral.toasty.Toasty
import toast.ui.styled.R as ToastR

/**
 * 发起抽奖：检查网络和剩余抽奖次数后转动转盘
 */
class LotteryResultHandler(val lotteryView: LotteryView) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data; all input comes from the LotteryView's state.
     */
    override fun invoke(result: Unit) {
        lotteryView.apply {
            if (!NetworkUtil.isNetworkAvailable) {
                // The toast uses the application context from the app component, not the view's
                // own context.
                val context = AppComponentHolder.baseAppComponent.application()
                val message = context.getString(R.string.network_cnn_err)

                Toasty.custom(
                    context,
                    message,
                    AppCompatResources.getDrawable(context, ToastR.drawable.ic_clear_white_24dp),
                    ContextCompat.getColor(context, ToastR.color.errorColor),
                    ContextCompat.getColor(context, ToastR.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
                return
            }

            // A count of zero or below falls through to the warning toast at the end.
            if (lotteryNum > 0) {
                if (binding.noticeView.visibility != View.VISIBLE) {
                    binding.noticeView.visibility = View.GONE
                }

                // 获取抽奖类型
                val weight = lotteryPool.draw().weight
                // A drawn weight that matches no LotteryType falls back to GOLD. If several types
                // share a weight, the first in declaration order wins.
                val type = LotteryType.values().firstOrNull { it.weight == weight } ?: LotteryType.GOLD
                // Only the first three ordinals start a spin; any other type does nothing and
                // leaves currentAngle unchanged.
                when(type.ordinal) {
                    0 -> {
                        playLotteryAnimation(type, currentAngle, 1710f)
                        // The stored angle is the third argument modulo 360, here 1710 − 4 × 360 =
                        // 270, and it becomes the start angle of the next spin.
                        currentAngle = 270f
                    }
                    1 -> {
                        playLotteryAnimation(type, currentAngle, 1755f)
                        // Likewise, 1755 − 1440 = 315.
                        currentAngle = 315f
                    }
                    2 -> {
                        playLotteryAnimation(type, currentAngle, 1620f)
                        // Likewise, 1620 − 1440 = 180.
                        currentAngle = 180f
                    }
                }

                return
            }

            // This point is reached only when the network is available and no draws remain.
            val message = TextDecoder.decode(byteArrayOf(), 157)

            val baseAppComponent = AppComponentHolder.baseAppComponent

            val context = baseAppComponent.application()

            Toasty.custom(
                context,
                message,
                AppCompatResources.getDrawable(context, ToastR.drawable.ic_error_outline_white_24dp),
                ContextCompat.getColor(context, ToastR.color.warningColor),
                ContextCompat.getColor(context, ToastR.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
        }
    }
}

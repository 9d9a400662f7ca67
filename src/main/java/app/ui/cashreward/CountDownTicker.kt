package app.ui.cashreward

import android.os.CountDownTimer
import android.view.View
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/**
 * CountDownTicker：倒计时计时器类，用于管理关闭按钮的倒计时逻辑
 * 继承自Android系统提供的CountDownTimer
 *
 * @param view CountDownCloseView实例，用于获取页面上的UI组件
 * @param startTime 初始倒计时时间（毫秒）
 * @param interval 倒计时间隔（毫秒）
 */
class CountDownTicker(
    val view: CountDownCloseView, // 关联的自定义视图组件
    startTime: Long, // 总倒计时时长（毫秒）
    interval: Long // 定时回调间隔（毫秒）
) : CountDownTimer(startTime, interval) {

    /**
     * 每次倒计时间隔触发时的回调
     * @param millisUntilFinished 剩余倒计时时间（毫秒）
     */
    override fun onTick(millisUntilFinished: Long) {
        view.log
            .log(ByteStringDecoder.decode(byteArrayOf(), 34) + millisUntilFinished) // 输出剩余时间数值到日志

        // 更新 倒计时文本
        view.timeText.text = view.countDownTime.toString() // 更新计时主体的倒计时文本

        view.countDownTime = view.countDownTime - 1 // 剩余计数减1
    }

    /**
     * 倒计时完成时的回调
     */
    override fun onFinish() {
        view.log
            .log(ByteStringDecoder.decode(byteArrayOf(), 124)) // 输出倒计时结束日志
        view.timeText.visibility = View.GONE // 隐藏倒计时文本
        view.closeIcon.visibility = View.VISIBLE // 显示关闭图标

        cancel() // 取消计时器
        view.isEnabled = true // 启用视图，用户可以关闭
    }
}

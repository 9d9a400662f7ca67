/*
 * Picks a reward amount range by weight and shows a result dialog for the current awardType
 * through a lazily created NetworkErrorSnackbar. Callers set awardType and callback before calling
 * showAwardDialog. GIFTBAG shows a PhraseWrongTipsDialog with an empty Bundle, and GOLD shows an
 * AwardSuccessDialog built from the amount. Both branches pass showRetrySnackbar a trailing lambda
 * that reports the same amount through callback.onAmountChanged. Any other type shows nothing.
 */
package phrase.repository

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.debug.cache.WeightedPicker
import app.libcommon.lottery.redpacket.ui.AwardSuccessDialog
import app.libcommon.lottery.redpacket.ui.NetworkErrorSnackbar
import app.libcommon.lottery.redpacket.ui.PhraseWrongTipsDialog
import app.reward.api.RewardBase
import app.reward.api.RewardCallback
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import lib.strings.StringDecoder

/**
 * 根据奖励类型弹出对应的奖励对话框
 */
class AwardFragment : RewardBase() {

    var awardType: GameAwardType = GameAwardType.GOLD
    var callback: AwardCallback? = null
    /**
     * Created from the first activity passed to showAwardDialog and reused on later calls, even
     * when a different activity is passed.
     */
    private var rewardController: NetworkErrorSnackbar? = null

    /**
     * 定义游戏奖励回调接口
     */
    interface AwardCallback : RewardCallback {
        /**
         * 奖励对话框回调时调用
         * @param amount 奖励金额
         */
        fun onAmountChanged(amount: Float)
    }

    // 按权重构建奖励金额区间并抽取一项
    fun buildWeightedAwards(): WeightedPicker.WeightedItem<IntRange> {
        val picker: WeightedPicker<IntRange> = WeightedPicker<IntRange>()
        val amount1 = IntRange(
            20,
            50
        )
        // The weights are 80, 20 and 25 for the three ranges. Ranges 20..50 and 30..70 overlap, so
        // a value such as 40 lies in either one.
        picker.add(WeightedPicker.WeightedItem(amount1), 80)
        val amount2 = IntRange(
            30,
            70
        )
        picker.add(WeightedPicker.WeightedItem(amount2), 20)
        val amount3 = IntRange(
            150,
            200
        )
        picker.add(WeightedPicker.WeightedItem(amount3), 25)
        // Returns the drawn item wrapping a range, not a single amount, so callers must pick a
        // value within the range themselves.
        return picker.draw()
    }

    /**
     * 显示奖励结果对话框，根据奖励类型展示不同的奖励结果对话框
     *
     * @param amount 奖励金额
     * @param activity 用于显示对话框的 Activity
     */
    fun showAwardDialog(amount: Float, activity: FragmentActivity) {
        val context = WeakReference(activity).get() ?: return
        rewardController = rewardController ?: NetworkErrorSnackbar(context)
        // 按奖励类型的枚举序号区分
        when (awardType.ordinal) {
            GameAwardType.GIFTBAG.ordinal -> {
                rewardController?.let {
                    val bundle = Bundle()
                    val dialog = PhraseWrongTipsDialog()
                    dialog.arguments = bundle
                    it.showRetrySnackbar(
                        dialog,
                        context.supportFragmentManager,
                        StringDecoder.decode(byteArrayOf(), 137)
                    ) {
                        // Runs only if showRetrySnackbar invokes the lambda. When callback is
                        // null, nothing is reported.
                        callback?.onAmountChanged(amount)
                    }
                }
            }

            GameAwardType.GOLD.ordinal -> {
                rewardController?.let {
                    val dialog = AwardSuccessDialog.newInstance(amount)
                    it.showRetrySnackbar(
                        dialog,
                        context.supportFragmentManager,
                        StringDecoder.decode(byteArrayOf(), 235)
                    ) {
                        callback?.onAmountChanged(amount)
                    }
                }
            }

        }

    }

}

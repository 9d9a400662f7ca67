/*
 * Shows a dialog with a transparent background, sized from the screen width, that displays two
 * float amounts read from its arguments. On setup it logs an event, fills the amount and
 * description texts with highlighted parts, and passes both values to the progress view. It also
 * attaches award and dismiss click listeners and starts a zoom animation on the button. Each
 * onStop cancels and drops the progress view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.core.di.component.holder.AppComponentHolder
import app.lib.common.base.util.screen.ScreenInfo
import app.debug.cache.EventDispatcher
import app.libcommon.lottery.redpacket.anim.startZoom
import app.libcommon.core.ui.databinding.MoneyTaskBinding
import app.libcommon.lottery.redpacket.ui.BaseBindingDialogFragment
import app.dialog.click.MoneyTaskAwardListener
import app.dialog.click.MoneyTaskDismissListener
import app.text.style.span.setRichText
import com.alibaba.android.arouter.facade.annotation.Route
import ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo
import toolkit.common.size.ext.calcMargin
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    /**
     * Both amounts stay 0f if the arguments are null or lack a key, because Bundle.getFloat falls
     * back to 0f.
     */
    private var money: Float = 0f
    private var maxMoney: Float = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoneyTaskBinding {
        return MoneyTaskBinding.inflate(inflater, container, false)
    }

    override fun getDialogWidth(): Int {
        // The width is the full screen width minus whatever calcMargin derives from the app-wide
        // dialog margin and 74.
        return ScreenInfo.getScreenWidth() - AppComponentHolder.baseAppComponent.getDialogMargin().calcMargin(74)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            money = it.getFloat(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 129))
            maxMoney = it.getFloat(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 165))
        }

        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 10))

        val moneyValue = String.format(Locale.getDefault(), o0oooo.o0oooo(byteArrayOf(), 184), money)
        val texts = moneyValue + ""
        binding.moneyText.setRichText(texts, Color.parseColor(o0oooo.o0oooo(byteArrayOf(), 154)), 63, moneyValue)

        // The remaining amount is clamped at zero: maxMoney 10 and money 3 give 7, while money
        // 12.5 gives 0 instead of -2.5.
        val descValue = if (maxMoney >= money) {
            maxMoney - money
        } else {
            0f
        }
        val triggerDesc1 = String.format(Locale.getDefault(), o0oooo.o0oooo(byteArrayOf(), 194), descValue)
        // toInt truncates the fraction, so 9.8 shows as 9.
        val triggerDesc2 = maxMoney.toInt().toString()
        val triggerDesc = triggerDesc1 + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 224) + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 232) + triggerDesc2 + '\u5143'
        // The formatted remainder and the truncated maximum are passed as the parts of the text to
        // color.
        binding.descText.setRichText(triggerDesc, Color.parseColor(o0oooo.o0oooo(byteArrayOf(), 168)), triggerDesc1, triggerDesc2)
        binding.button.text = getAwardBtnText(o0oooo.o0oooo(byteArrayOf(), 138))

        binding.button.setOnClickListener(MoneyTaskAwardListener(this))

        binding.dismissView.setOnClickListener(MoneyTaskDismissListener(this))

        // The animation is bound to the view's lifecycle rather than the fragment's.
        binding.button.startZoom(viewLifecycleOwner = viewLifecycleOwner)
        // 设置当前进度值
        binding.cashProgress.mMoney = money
        // This uses the same truncated maximum as the description text, so the bar and the text
        // agree.
        binding.cashProgress.mMax = maxMoney.toInt()
    }

    override fun onStop() {
        super.onStop()
        // The animator is cancelled and its reference cleared on every stop.
        binding.cashProgress.mAnimator?.cancel()
        binding.cashProgress.mAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}

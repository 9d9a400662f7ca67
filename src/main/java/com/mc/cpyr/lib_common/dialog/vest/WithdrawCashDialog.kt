/*
 * A routed dialog fragment that shows a cash-withdrawal prompt, driven by a balance and a limit
 * read from its arguments. The binding is always a WithdrawCashBinding, created in createBinding,
 * so each cast in onActivityCreated relies on it. onActivityCreated reports an event, loads both
 * values and builds the amount text with the limit highlighted. It then builds a tip that includes
 * the app label and picks the button label by comparing balance with limit. Last, it wires the
 * confirm and close listeners, which receive this fragment, and passes both values to the progress
 * view.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import lib.strings.StringDecoder

import strings.cipher.StringCipher
import app.support.report.event.EventReporter

import app.libcommon.lottery.redpacket.anim.startZoom
import app.libcommon.core.ui.databinding.WithdrawCashBinding
import app.libcommon.lottery.redpacket.ui.BaseBindingDialogFragment
import app.dialog.click.WithdrawCashConfirmListener
import app.dialog.click.WithdrawCashDismissListener
import app.lib.common.base.util.screen.ScreenInfo
import app.base.core.di.component.holder.AppComponentHolder

import base.ui.screen.metrics.ScreenHelper as CoroutineRunner

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<ViewDataBinding>() {
    /**
     * Stays 0 unless the arguments set it. It chooses the button label and feeds the progress
     * view's mMoney.
     */
    @JvmField
    var balance = 0f

    /**
     * Truncated with toInt for display and for the progress maximum, so 29.9 shows and caps as 29.
     */
    @JvmField
    var limit = 0f

    override fun getBackgroundDrawable(): Drawable {
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        return ColorDrawable(0)
    }

    override fun getDialogHeight(): Int {
        return ScreenInfo.getScreenHeight() - CoroutineRunner.dp2px(AppComponentHolder.baseAppComponent.application(), 74)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        WithdrawCashBinding.inflate(inflater, group, false)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Reported on every activity creation, before the arguments are read.
        EventReporter.report(StringCipher.decode(byteArrayOf(), 27))
        // With no arguments, both fields keep their current values. A missing key makes
        // Bundle.getFloat return 0f.
        arguments?.run {
            balance = getFloat(StringDecoder.decode(byteArrayOf(), 226))
            limit = getFloat(StringCipher.decode(byteArrayOf(), 101))
        }
        val str = limit.toInt().toString()
        val content = StringBuilder().apply {
            append(StringCipher.decode(byteArrayOf(), 4))
            append(str)
            append(StringCipher.decode(byteArrayOf(), 239))
        }.toString()
        (binding as WithdrawCashBinding).tvAmount.apply {
            // parseColor throws on an unparsable string. A result of 0, which is transparent,
            // skips both spans.
            val color = Color.parseColor(StringCipher.decode(byteArrayOf(), 234))
            text = SpannableString(content).apply {
                if (str != null && color != 0) {
                    // Only the first match is styled. With content "ab50cd", indexOf is 2, so the
                    // span runs from 2 to 4.
                    val indexOf = content.indexOf(str)
                    if (indexOf >= 0) {
                        val length = str.length + indexOf
                        // The true flag makes 63 a dip size rather than pixels.
                        setSpan(AbsoluteSizeSpan(63, true), indexOf, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(color), indexOf, str.length + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        // Application label, or an empty string when it cannot be resolved
        val appName = try {
            val packageManager = AppComponentHolder.baseAppComponent.application().packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.application().packageName, 0
            )
            // If labelRes is 0, getString throws, and the catch turns that into an empty label.
            val labelRes = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.application().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val str2 = StringBuilder().apply {
            append(StringCipher.decode(byteArrayOf(), 74))
            append(appName)
            append(StringCipher.decode(byteArrayOf(), 207))
        }.toString()
        (binding as WithdrawCashBinding).tvTip.text = str2
        (binding as WithdrawCashBinding).btnWithdraw.text = if (balance >= limit) {
            StringCipher.decode(byteArrayOf(), 156)
        } else {
            StringCipher.decode(byteArrayOf(), 200)
        }
        (binding as WithdrawCashBinding).btnWithdraw.startZoom(this)
        (binding as WithdrawCashBinding).btnWithdraw.setOnClickListener(WithdrawCashConfirmListener(this))
        (binding as WithdrawCashBinding).ivClose.setOnClickListener(WithdrawCashDismissListener(this))
        (binding as WithdrawCashBinding).withdrawProgress.mMoney = balance
        (binding as WithdrawCashBinding).withdrawProgress.mMax = limit.toInt()
    }

    override fun onDestroyView() {
        // Adds nothing beyond the base teardown.
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        // Decoded once at class load; the results are not kept
        init {
            // Runs once when the companion object initializes.
            StringDecoder.decode(byteArrayOf(), 69)
            StringCipher.decode(byteArrayOf(), 112)
            StringCipher.decode(byteArrayOf(), 124)
        }
    }
}

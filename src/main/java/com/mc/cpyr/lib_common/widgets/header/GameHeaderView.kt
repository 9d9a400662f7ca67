/*
 * Builds a header by inflating a data-bound layout into itself at construction, then exposes
 * setters that forward colors, images, text and click listeners to the views held by that binding.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.libcommon.core.ui.databinding.HeaderBinding

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Assigned once in init, so it is ready before any setter runs; every setter goes through it.
     */
    lateinit var contentBinding: HeaderBinding

    init {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        contentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.libcommon_fragment_header, this, true
        ) as HeaderBinding
    }

    fun getView(): ViewGroup = this

    fun setImageBackgroundColor(
        @ColorRes colorRes: Int
    ) {
        // Resolves the color resource through the background view's context, unlike setTxColor,
        // which expects an already resolved color.
        contentBinding.background.setBackgroundColor(
            contentBinding.background.context.resources.getColor(colorRes)
        )
    }

    /**
     * One color is applied to title, money and subtitle alike.
     */
    fun setTxColor(@ColorInt txColor: Int) {
        contentBinding.title.setTextColor(txColor)
        contentBinding.money.setTextColor(txColor)
        contentBinding.subtitle.setTextColor(txColor)
    }

    fun setImageBackground(background: Int) {
        contentBinding.background.setBackgroundResource(background)
    }

    fun setIcon(icon: Int) {
        contentBinding.icon.setImageResource(icon)
    }

    /**
     * Passing null removes any listener from the withdraw view.
     */
    fun setWithdrawClickListener(listener: OnClickListener?) {
        contentBinding.withdraw.setOnClickListener(listener)
    }

    fun setMoney(money: String) {
        contentBinding.money.text = money
    }

    fun setGo2CornucopiaBackground(@DrawableRes background: Int) {
        contentBinding.go2Cornucopia.setBackgroundResource(background)
    }

    fun setGo2CornucopiaText(text: String) {
        contentBinding.go2Cornucopia.text = text
    }

    fun setGo2CornucopiaClickListener(listener: OnClickListener?) {
        contentBinding.go2Cornucopia.setOnClickListener(listener)
    }
}

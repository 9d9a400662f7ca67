/*
 * Shows a remaining-count label and an auto-lottery switch. Their values are seeded from XML
 * attributes with defaults of 50 and true, then updated through setters. Each setter writes both
 * the field and the child view, so the stored state and the display stay in step.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R
import lib.strings.StringDecoder

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /*兑换（抽奖）*/
    private var autoNum: Int = 50

    /*自动抽奖*/
    private var autoLottery: Boolean = true

    private var switchView: SwitchCompat

    private var degreeText: AppCompatTextView

    init {
        val view = inflate(context, R.layout.lottery_view_residue_degree, this)
        // Both attributes are read and the array is recycled before the children are looked up.
        // The setters run last because they need switchView and degreeText.
        val array = context.obtainStyledAttributes(attr, R.styleable.ResidueDegreeView)
        autoNum = array.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        autoLottery = array.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
        array.recycle()

        switchView = view.findViewById(R.id.residue_degree_sv)
        degreeText = view.findViewById(R.id.residue_degree_tv)
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)

    }

    fun setAutoLottery(isAutoLottery: Boolean) {
        this.autoLottery = isAutoLottery
        // Changing isChecked fires any listener already registered through setSwitchListener,
        // including changes pushed from LotteryView.
        switchView.isChecked = autoLottery
    }

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        // A negative count is stored but leaves the label's previous text in place. Zero is
        // displayed, with the number appended to the fixed prefix.
        if (autoNum >= 0) {
            //0也需要设置
            degreeText.text = StringDecoder.decode(byteArrayOf(), 143) + autoNum
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }

}

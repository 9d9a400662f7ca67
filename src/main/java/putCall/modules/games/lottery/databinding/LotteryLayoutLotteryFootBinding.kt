/*
 * Gives a binding for the lottery footer layout, made either by inflating it through inflate or by
 * wrapping an existing view through bind. Both paths end in the constructor with no binding
 * component.
 */
package putCall.modules.games.lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.module_lottery.R

/** Binding of layout lottery_layout_lottery_foot (root tag "12"): the wheel's footer; the code binds no view of it. */
class LotteryLayoutLotteryFootBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LotteryLayoutLotteryFootBinding {
            val root = inflater.inflate(R.layout.lottery_layout_lottery_foot, parent, false)
            // The root is added to the parent only on request; with a null parent nothing is
            // added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LotteryLayoutLotteryFootBinding = LotteryLayoutLotteryFootBinding(null, view)
    }
}

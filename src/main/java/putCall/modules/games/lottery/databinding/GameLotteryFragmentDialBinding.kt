/*
 * inflate always inflates detached, attaches the root by hand when asked, and then binds.
 * Construction looks up the coin bar, the gold icon and the dial container by id, so a layout
 * missing any of them throws there. The dial's own views come from a nested binding on its
 * container. setViewModel only stores the model in viewModel.
 */
package putCall.modules.games.lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.game.core.lottery.ui.viewmodel.LotteryViewModel
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.module_lottery.R

/**
 * Binding of layout game_lottery_fragment_dial (root tag "36"): the wheel page, with its coin bar, the coin that
 * flies to it, and the dial ([dialLayout], layout game_lottery_layout_lottery); variable viewModel.
 */
class GameLotteryFragmentDialBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    @JvmField
    val rootLayout: ViewGroup = root as ViewGroup

    @JvmField
    val coinBar: CommonUserWalletView = root.findViewById(R.id.lottery_coin_bar)

    @JvmField
    val goldIcon: ImageView = root.findViewById(R.id.lottery_gold_icon)

    @JvmField
    val dialLayout: GameLotteryLayoutLotteryBinding =
        GameLotteryLayoutLotteryBinding.bind(root.findViewById(R.id.lottery_dial_layout))

    var viewModel: LotteryViewModel? = null
        private set

    fun setViewModel(viewModel: LotteryViewModel?) {
        this.viewModel = viewModel
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameLotteryFragmentDialBinding {
            val root = inflater.inflate(R.layout.game_lottery_fragment_dial, parent, false)
            // Inflated with attach false and added by hand, so root stays the inflated layout
            // rather than the parent; a null parent with attach true adds nothing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GameLotteryFragmentDialBinding = GameLotteryFragmentDialBinding(null, view)
    }
}

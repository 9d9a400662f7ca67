/*
 * The constructor looks up each child by id once. bind is the only builder here, and it passes a
 * null binding component.
 */
package app.game.scratch.module.databinding

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.award.AwardViewModel
import app.game.scratch.module.R
import com.airbnb.lottie.LottieAnimationView
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * Binding of layout game_scratch_layout_award_pan: the card, with the winners' marquee, the auto-scratch switch,
 * the scratch animation, the scratch button and the award image; variable vm.
 */
class GameScratchLayoutAwardPanBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    @JvmField
    val marqueeView: MarqueeView<Any?> = root.findViewById(R.id.scratch_marquee)

    /**
     * Held as a CompoundButton, so any checkable button in the layout fits.
     */
    @JvmField
    val switchBtn: CompoundButton = root.findViewById(R.id.scratch_switch)

    @JvmField
    val scratchLottie: LottieAnimationView = root.findViewById(R.id.scratch_lottie)

    @JvmField
    val onceBtn: Button = root.findViewById(R.id.scratch_once)

    @JvmField
    val awardImage: ImageView = root.findViewById(R.id.scratch_award_image)

    /**
     * Readable everywhere, but written only through setVm.
     */
    var vm: AwardViewModel? = null
        private set

    /**
     * Only stores the reference; nothing in this class pushes it into the views.
     */
    fun setVm(vm: AwardViewModel?) {
        this.vm = vm
    }

    companion object {
        @JvmStatic
        fun bind(view: View): GameScratchLayoutAwardPanBinding = GameScratchLayoutAwardPanBinding(null, view)
    }
}

/*
 * Gives typed access to the lottery wheel layout's views: each field is found by id once, when the
 * binding is built around an inflated root. Callers either inflate through inflate, which builds
 * the view and then the binding, or wrap a view they already have through bind. Both paths end in
 * the same constructor, with no binding component.
 */
package putCall.modules.games.lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView

/**
 * Binding of layout game_lottery_layout_lottery (root tag "231"): the wheel with its pointer, start button and
 * result view, the remaining-spins bar and the red-packet ladder list; as the wheel page's dial ([dialLayout] of
 * GameLotteryFragmentDialBinding) also its dial, start button, guide, prize list and ad container.
 */
class GameLotteryLayoutLotteryBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    @JvmField
    val lotteryPointerIv: ImageView = root.findViewById(R.id.lottery_pointer_iv)

    @JvmField
    val lotteryStartIv: ImageView = root.findViewById(R.id.lottery_start_iv)

    @JvmField
    val lotteryResultView: View = root.findViewById(R.id.lottery_result_view)

    @JvmField
    val noticeView: View = root.findViewById(R.id.lottery_notice_view)

    @JvmField
    val residueDegreeView: ResidueDegreeView = root.findViewById(R.id.lottery_residue_degree_view)

    @JvmField
    val lotteryStageRv: RecyclerView = root.findViewById(R.id.lottery_stage_rv)

    @JvmField
    val ivDial: ImageView = root.findViewById(R.id.lottery_dial_iv)

    @JvmField
    val btnStart: View = root.findViewById(R.id.lottery_btn_start)

    @JvmField
    val guideView: View = root.findViewById(R.id.lottery_guide_view)

    @JvmField
    val rvPrize: RecyclerView = root.findViewById(R.id.lottery_prize_rv)

    @JvmField
    val adContainer: FrameLayout = root.findViewById(R.id.lottery_ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GameLotteryLayoutLotteryBinding {
            // Inflating with attachToRoot false returns the layout's own root, and a non-null
            // parent still lends its layout params. The root is then added by hand only when
            // asked, and a null parent is never added to.
            val root = inflater.inflate(R.layout.game_lottery_layout_lottery, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        // Wraps a view already inflated from this layout; no binding component is passed.
        @JvmStatic
        fun bind(view: View): GameLotteryLayoutLotteryBinding = GameLotteryLayoutLotteryBinding(null, view)
    }
}

package app.lottery.handler

import app.animation.tween.AnimationState
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding
import putCall.modules.games.lottery.databinding.GameLotteryLayoutLotteryBinding

// The wheel page, its views and its animation states under the names that the handlers use.

typealias RefreshActionOwner = LotteryFragment

typealias WalletObserverOwner = LotteryFragment

val LotteryFragment.fragment: LotteryFragment
    get() = this

val LotteryFragment.binding: GameLotteryFragmentDialBinding
    get() = getBinding() as GameLotteryFragmentDialBinding

/** The flying coin. */
val GameLotteryFragmentDialBinding.imageScale
    get() = goldIcon

val GameLotteryFragmentDialBinding.lotteryPanel
    get() = dialLayout

val GameLotteryFragmentDialBinding.userWalletView
    get() = coinBar

val GameLotteryLayoutLotteryBinding.startButton
    get() = btnStart

fun LotteryFragment.Companion.isAutoLottery(fragment: LotteryFragment): Boolean = fragment.isAutoLottery()

/** A reward dialog closed: the won gold flies to the coin bar (its end counts the gold up and spins again when auto-spin is on). */
fun LotteryFragment.Companion.showResultView(fragment: LotteryFragment) = fragment.flyGold()

/** The dial page does its after-spin work when the coins land (GoldFlyEndCallback): nothing more here. */
fun LotteryFragment.Companion.onRotationFinished(fragment: LotteryFragment) = Unit

fun AnimationState.isSuccess(): Boolean = isValue()

val AnimationState.data: String?
    get() = name

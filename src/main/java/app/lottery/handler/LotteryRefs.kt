/*
 * Gives the wheel page, its bindings and its animation states the names that the spin handlers
 * call, as aliases and extensions that only forward. binding casts the page's binding to the dial
 * layout's class, so a page holding another binding throws ClassCastException. getViewModel2 takes
 * the red-packet view model from the activity's ViewModelProvider with NewInstanceFactory, so
 * every fragment of that activity gets the same instance. getPrizeList yields an empty list when
 * no packet or no entries are set. spin picks weight 60 for row 1 and 25 for any other row, so row
 * 3 calls showRewardDialog(25, amount).
 */
package app.lottery.handler

import androidx.lifecycle.ViewModelProvider
import app.animation.tween.AnimationState
import app.core.log.AppLogger
import app.toolkit.util.common.WeightRandom
import app.weather.model.WeatherQuery
import lottery.redpacket.viewmodel.LotteryViewModel as RedPacketViewModel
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

typealias FragmentRef = LotteryFragment

typealias RedPacketStateObserver = SpinResultObserver<*>

val SpinResultObserver<*>.holder: FragmentRef
    get() = fragmentRef

/**
 * Tags by the page class's simple name, so every call logs under the same tag.
 */
fun LotteryFragment.getFragmentLogger(): AppLogger.EventLogger = AppLogger.tag(LotteryFragment::class.java.simpleName)

fun LotteryFragment.getCurrentResult(): WeightRandom.Item<IntRange>? = mFinalResult

/**
 * Renamed for the JVM because its getter would have the same signature as getCurrentResult.
 */
val LotteryFragment.currentResult: WeightRandom.Item<IntRange>?
    @JvmName("currentResultOf") get() = mFinalResult

/** Shows the won weight's reward dialog; called in its compiled default-argument form (mask 4: [count] left at its default). */
fun LotteryFragment.startLottery(weight: Int, amount: Float, count: Int, mask: Int) =
    if (mask and 4 != 0) showRewardDialog(weight, amount) else showRewardDialog(weight, amount, count)

/**
 * The mask's 4 bit marks count as defaulted. Mask 4 or 5 calls showRewardDialog(weight, amount),
 * and mask 0 passes count through.
 */
fun LotteryFragment.Companion.startLottery(fragment: LotteryFragment, weight: Int, amount: Float, count: Int, mask: Int) =
    fragment.startLottery(weight, amount, count, mask)

/** The red-packet ladder's view model (the rungs and their claims), shared by the activity's pages. */
fun LotteryFragment.getViewModel2(): RedPacketViewModel =
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(RedPacketViewModel::class.java)

/** The ladder's rungs: the current red packet's entries. */
fun LotteryFragment.getPrizeList(): List<WeatherQuery.Slot> = getViewModel2().currentPacket.value?.entries.orEmpty()

/** A claimed rung's award dialog: small for the first rung (row 1), large above it, as the rungs' icons. */
fun LotteryFragment.spin(row: Int, amount: Float) = showRewardDialog(if (row == 1) 60 else 25, amount)

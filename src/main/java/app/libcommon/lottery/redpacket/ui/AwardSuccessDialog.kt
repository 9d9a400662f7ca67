/*
 * Shows a reward dialog for an award amount. It reads the amount from its arguments, multiplies it
 * by the shared multiplier, stores the product in the shared LotteryState and displays the base
 * amount and the multiplier. A four-tick countdown reveals the close view, which setup hides. The
 * main button loads a reward ad, and that ad's status callback advances RedPacketTracker's stage,
 * dismisses the dialog or shows an error toast. A second ad is shown into adContainer during
 * setup. The countdown subscription lives in adDisposable, which onActivityCreated creates and
 * onDestroyView disposes.
 */
package app.libcommon.lottery.redpacket.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.debug.cache.EventDispatcher
import app.support.report.event.EventReporter
import app.base.ext.dp2px
import app.base.core.lib.common.util.NetworkErrorHelper
import app.lib.common.base.util.screen.ScreenInfo as ScreenUtils
import app.base.ui.toast
import app.libcommon.lottery.redpacket.R
import app.ad.reward.RewardAdLoader
import com.mc.cpyr.lib_common.reward.amount.RewardFormatter as LotteryState
import app.libcommon.core.ui.databinding.DialSucBinding as LotteryDialogBinding
import app.libcommon.lottery.redpacket.ext.formatFloat
import app.libcommon.lottery.redpacket.anim.startZoom
import app.animation.transition.LottieOverlay
import app.libcommon.lottery.redpacket.helper.RedPacketTracker
import app.libcommon.lottery.redpacket.record.AdShowRecorder
import lib.strings.StringDecoder
import app.text.concat.DecodedConcat
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import codec.text.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AwardSuccessDialog : BaseBindingDialogFragment<LotteryDialogBinding>() {
	companion object {
		init {
			// the decoded values are not used
			StringDecoder.decode(byteArrayOf(), 41)
			TextDecoder.decode(byteArrayOf(), 254)
		}
		
		/**
		 * Puts awardNum into a fresh arguments Bundle as a float, so the amount comes with the
		 * fragment and is read back from arguments in onActivityCreated.
		 */
		fun newInstance(awardNum: Float): AwardSuccessDialog {
			return AwardSuccessDialog().apply {
				val bundle = Bundle()
				bundle.putFloat(StringDecoder.decode(byteArrayOf(), 178), awardNum)
				arguments = bundle
			}
		}
	}
	
	/**
	 * The LottieOverlay is built by StateFactory only on first access, which happens in the
	 * button's first layout callback.
	 */
	private val rewardState = lazy(StateFactory)
	/**
	 * Nullable so that onDestroyView can drop it and a later onActivityCreated builds a new one
	 * through the null check.
	 */
	private var adDisposable: CompositeDisposable? = null
	private val adPresenter = NetworkErrorHelper(this)
	private var goldAmount = 0f
	private var multiplier = 1
	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): LotteryDialogBinding {
		val binding = LotteryDialogBinding.inflate(
			inflater,
			container,
			false
		)
		return binding
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Tags goldNum with this dialog under the view_tree_lifecycle_owner id, before setGoldNum
		// is called on it.
		getBinding().goldNum.setTag(R.id.view_tree_lifecycle_owner, this)
		// A missing arguments bundle yields 0f.
		goldAmount = arguments?.getFloat(TextDecoder.decode(byteArrayOf(), 207), 0f) ?: 0f
		if (adDisposable == null) {
			adDisposable = CompositeDisposable()
		}
		
		// interval(0, 1s).take(4) emits 0, 1, 2 and 3 at roughly 0, 1, 2 and 3 seconds. Only tick
		// 3 passes the check, so the close view appears about three seconds in.
		val countdown = 4L
		adDisposable?.add(
			Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(countdown)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(onNext = {
					// the close view appears on the last tick
					if (it >= countdown - 1) {
						getBinding().closeView.visibility = View.VISIBLE
					}
				})
		)
		
		when (RedPacketTracker.stage.ordinal) {
			1 -> EventReporter.report(StringDecoder.decode(byteArrayOf(), 207))
			2 -> EventReporter.report(StringDecoder.decode(byteArrayOf(), 255))
		}
		// Each tick is delivered through the main-thread scheduler, so even tick 0 runs after this
		// line has hidden the view.
		getBinding().closeView.visibility = View.GONE
		getBinding().closeView.setOnClickListener {
			setResult(-2)
			dismissAllowingStateLoss()
		}
		multiplier = LotteryState.getInstance().multiplier()
		getBinding().multiplierText.text = "$multiplier"
		// For example, an amount of 1.5 with a multiplier of 3 stores 4.5, while goldText shows
		// the unmultiplied 1.5.
		LotteryState.getInstance().setAmount(goldAmount * multiplier)
		getBinding().goldText.text =
			StringDecoder.decode(byteArrayOf(), 216) + goldAmount.formatFloat(2) + ""
		getBinding().goldNum.setGoldNum(goldAmount)
		getBinding().button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
			override fun onLayoutChange(
				v: View,
				left: Int,
				top: Int,
				right: Int,
				bottom: Int,
				oldLeft: Int,
				oldTop: Int,
				oldRight: Int,
				oldBottom: Int
			) {
				// Removing the listener first means the overlay is added only once, on the first
				// layout pass, when the button width is known.
				v.removeOnLayoutChangeListener(this)
				// Horizontal offset is half the button width minus 40dp. For example, a 300px
				// button with dp2px(40) at 120px gives 30.
				val width = (getBinding().button.width / 2) - requireActivity().dp2px(40)
				val height = requireActivity().dp2px(10)
				val lottieTran = rewardState.value
				lottieTran.addLottieOverlay(getBinding().rootLayout, getBinding().button, width, height)
			}
		})
		getBinding().button.text = getString(R.string.libcommon_dialog_award_tx).let {
			// Compact mode keeps the plain resource string. Otherwise that string is appended
			// through DecodedConcat.
			if (EventDispatcher.isCompactMode()) {
				it
			} else {
				DecodedConcat.append(byteArrayOf(), 69, StringBuilder(), it)
			}
		}
		getBinding().button.startZoom(viewLifecycleOwner)
		getBinding().button.setOnClickListener {
			// Disabling the button before the load means that further taps while the ad loads
			// start no second load.
			getBinding().button.isEnabled = false
			when (RedPacketTracker.stage.ordinal) {
				1 -> EventReporter.report(StringDecoder.decode(byteArrayOf(), 161))
				2 -> EventReporter.report(TextDecoder.decode(byteArrayOf(), 91))
			}
			RewardAdLoader.instance.loadAd(
				StringDecoder.decode(byteArrayOf(), 58),
				childFragmentManager
			) {
				// branches follow the AdStatus ordinals
				when (it.ordinal) {
					3 -> {
						// The stage is advanced first, so this check sees the new stage.
						RedPacketTracker.advanceStage()
						if (RedPacketTracker.stage.ordinal == 1) {
							EventReporter.report(StringDecoder.decode(byteArrayOf(), 41))
						}
					}
					
					5 -> {
						// Statuses 5 and 6 dismiss through adPresenter.runWhenActive rather than
						// calling dismiss directly.
						adPresenter.runWhenActive { dismissAllowingStateLoss() }
					}

					6 -> {
						adPresenter.runWhenActive { dismissAllowingStateLoss() }
					}

					7 -> {
						toast(getString(R.string.get_award_err))
					}

					else -> {
					}
				}
			}
		}
		
		RewardAdLoader.instance.showAd(
			TextDecoder.decode(byteArrayOf(), 224),
			getBinding().adContainer,
			this, creator = null
		) { status ->
			if (status == AdStatus.SHOW_SUCCESS) {
				// A successful show is recorded through AdShowRecorder in stage 1 and reported as
				// an event in stage 2.
				when (RedPacketTracker.stage.ordinal) {
					1 -> AdShowRecorder.onAdShown()
					2 -> EventReporter.report(TextDecoder.decode(byteArrayOf(), 197))
				}
			}
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Disposing stops any pending countdown ticks, so none of them touches the binding after
		// the view is gone.
		adDisposable?.dispose()
		adDisposable = null
	}
	
	override fun onStart() {
		super.onStart()
		// Set in onStart because the dialog window exists by then. The window fills the screen and
		// is anchored to the top.
		dialog?.window?.setLayout(
			ScreenUtils.getScreenWidth(),
			ScreenUtils.getScreenHeight()
		)
		dialog?.window?.attributes?.gravity = Gravity.TOP
	}
	
	private object StateFactory : () -> LottieOverlay {
		override fun invoke(): LottieOverlay {
			return LottieOverlay()
		}
	}
}

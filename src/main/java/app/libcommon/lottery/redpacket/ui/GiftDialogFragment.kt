/*
 * Shows a dialog pinned to the top of the window that displays a gold amount read from its
 * arguments, loads a reward ad into its ad container and runs a four-tick timer. newInstance
 * stores the amount in a Bundle. onActivityCreated reads it back, formats the amount text, wires
 * the click and layout listeners, starts the ad with a status callback that reports events, and
 * subscribes the timer into a CompositeDisposable. onDestroyView disposes that container and
 * clears it, so each new view gets a fresh one.
 */
package app.libcommon.lottery.redpacket.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.debug.cache.EventDispatcher
import app.ad.reward.RewardAdLoader
import app.libcommon.core.ui.databinding.GiftBigBinding as GiftBigDialogBinding
import app.cache.storage.Logger
import app.animation.transition.LottieOverlay
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 礼物弹窗
 */
class GiftDialogFragment : BaseBindingDialogFragment<GiftBigDialogBinding>() {

    companion object {
        /**
         * The amount goes through a Bundle so the system can restore it when it re-creates the
         * fragment; the key comes from a helper call.
         */
        fun newInstance(amount: Float): GiftDialogFragment {
            val dialog = GiftDialogFragment()
            dialog.arguments = Bundle().apply {
                putFloat(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 137), amount)
            }
            return dialog
        }
    }

    private var goldAmount: Float = 0f
    private var disposable: CompositeDisposable? = null
    /**
     * This holds a Lazy rather than a delegated value, so the LottieOverlay is built on the first
     * read of viewModel.value, not when the fragment is constructed.
     */
    val viewModel = lazy { LottieOverlay() }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): GiftBigDialogBinding {
        return GiftBigDialogBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After reporting an event, this registers the fragment as goldView's view-tree lifecycle
        // owner, so lifecycle lookups made from that view resolve to this fragment.
        EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 252))
        (getBinding() as GiftBigDialogBinding).goldView
            .setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        // Falls back to 0f both when arguments are null and when the key is absent.
        goldAmount = arguments?.getFloat(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 190), 0f) ?: 0f
        // Float concatenation prints Kotlin's Float text, so 1.5f gives "+1.5元" and 2f gives
        // "+2.0元".
        val addAmount = SpannableString("+" + goldAmount + "元")
        val indexEnd = addAmount.indexOf(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 123))
        // Sets everything from the looked-up string's first occurrence to the end to 20dp, since
        // the true flag means dip units. The string must occur in the text, because indexOf
        // returns -1 otherwise and setSpan rejects a negative start.
        addAmount.setSpan(AbsoluteSizeSpan(20, true), indexEnd, addAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (getBinding() as GiftBigDialogBinding).amountText.text = addAmount
        (getBinding() as GiftBigDialogBinding).actionView.setOnClickListener(RetryDialogDismissListener(this))
        (getBinding() as GiftBigDialogBinding).closeView.setOnClickListener(SnackbarDismissListener(this))
        val closeView = (getBinding() as GiftBigDialogBinding).closeView
        closeView.addOnLayoutChangeListener(ButtonLayoutListener(this))
        // The trailing lambda receives AdStatus values and branches on ordinal. Ordinal 3 logs an
        // error and sends one event, ordinal 4 sends another, and all others are ignored, which
        // ties these branches to the declaration order of AdStatus.
        RewardAdLoader.instance.showAd(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 30),
            (getBinding() as GiftBigDialogBinding).adContainer,
            this, creator = null
        ) { status: AdStatus ->
            // 按广告状态的序号分别上报
            when (status.ordinal) {
                3 -> {
                    Logger.logError()
                    EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 55))
                }
                4 -> {
                    EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 107))
                }
                else -> {
                }
            }
        }
        (getBinding() as GiftBigDialogBinding).goldView.setGoldNum(goldAmount)
        // The null check keeps a single container per view; onDestroyView resets it to null.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let {
            // 每秒发射一次，共 4 次
            val observable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            // Ticks 0 to 3 arrive on the main thread at 0, 1, 2 and 3 seconds. The action gets
            // this fragment and 4L, the same count as take(4). Adding the subscription to the
            // container lets onDestroyView cancel any remaining ticks.
            it.add(observable.subscribeBy(onNext = CountdownVisibilityAction(this, 4L)))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after dispose matters because a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog's window exists; the null-safe calls skip it when
        // there is no dialog.
        dialog?.window?.run {
            attributes?.gravity = Gravity.TOP
        }
    }

}

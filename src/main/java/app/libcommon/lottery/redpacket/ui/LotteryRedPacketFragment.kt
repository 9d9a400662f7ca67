/*
 * Shows a red packet dialog whose prompt holds a countdown value read from its arguments, with one
 * character enlarged, and runs a four-tick timer tied to the view's lifetime. newInstance stores
 * the value in a Bundle. onActivityCreated reads it, subscribes the timer into a
 * CompositeDisposable, wires the action and close buttons, then builds the prompt. onDestroyView
 * disposes and clears the container so the next view creates a new one.
 */
package app.libcommon.lottery.redpacket.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.debug.cache.AppProxy
import app.libcommon.core.ui.databinding.LotteryRedPacketBinding as RedPacketLotteryBinding
import app.libcommon.lottery.redpacket.ui.CountdownTickAction as RedPacketCountdownConsumer
import app.cache.storage.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 红包弹窗
 */
class LotteryRedPacketFragment : BaseBindingDialogFragment<RedPacketLotteryBinding>() {

    companion object {

        fun newInstance(time: Int): LotteryRedPacketFragment {
            val args = Bundle()
            args.putInt(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 94), time)
            val fragment = LotteryRedPacketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Defaults to 5 and is replaced in onActivityCreated before the prompt is built.
     */
    private var countdown = 5
    /** The gold that the red packet's gold view shows (GoldNumUpdater). */
    var goldNum = 0f
    private var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RedPacketLotteryBinding {
        return RedPacketLotteryBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.logVerbose()
        // Stays 5 when arguments are null or lack the key.
        countdown = arguments?.getInt(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 228), 5
        ) ?: 5
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let {
            // 每秒发射一次，共 4 次
            val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Ticks 0 to 3 arrive on the main thread once a second. The consumer receives this
            // fragment and 4L, matching take(4), and is kept in the container so onDestroyView
            // stops it.
            it.add(observable.subscribeBy(onNext = RedPacketCountdownConsumer(this, 4L)))
        }

        (getBinding() as RedPacketLotteryBinding).actionView.setOnClickListener(AdRetryClickListener(this))
        (getBinding() as RedPacketLotteryBinding).closeView.setOnClickListener(BaseDialogDismissListener(this))
        // The countdown number is appended to a looked-up prefix, so a countdown of 3 ends the
        // text with "3".
        val head = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 190) + countdown
        // When AppProxy.isStarted() is false, the prompt comes from a helper given a fresh
        // StringBuilder and head; otherwise head is used unchanged.
        val finalPrompt = if (!AppProxy.isStarted()) {
            val append = StringBuilder()
            ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o00oOoo0(byteArrayOf(), 69, append, head)
        } else {
            head
        }
        val spanContent = SpannableString(finalPrompt)
        val indexEnd = spanContent.indexOf(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 89))
        // Enlarges exactly the one character after the looked-up marker to 54dp, so a marker at
        // index 4 gives a span over index 5 only. If the marker is absent, indexOf gives -1 and
        // the first character is enlarged instead. A marker at the very end makes the end bound
        // exceed the text length.
        spanContent.setSpan(
            AbsoluteSizeSpan(54, true),
            indexEnd + 1,
            indexEnd + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (getBinding() as RedPacketLotteryBinding).tipText.text = spanContent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after dispose matters because a disposed CompositeDisposable disposes anything
        // added later.
        disposable?.dispose()
        disposable = null
    }

}

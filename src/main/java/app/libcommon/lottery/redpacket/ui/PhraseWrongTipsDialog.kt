/*
 * Its close view dismisses the tips dialog, and on creation a one-second interval drives
 * CountdownLabelAction with the countdown length. The interval lives in a CompositeDisposable that
 * is made in onActivityCreated and disposed in onDestroyView, so the ticks stop once the view is
 * gone.
 */
package app.libcommon.lottery.redpacket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.libcommon.core.ui.databinding.PhraseWrongTipsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The idiom game's wrong-answer tips: counts down on its label ([CountdownLabelAction]), then shows its
 * close view; closing it hands the result to whoever showed it (showForResult).
 */
class PhraseWrongTipsDialog : BaseBindingDialogFragment<PhraseWrongTipsBinding>() {

    private var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhraseWrongTipsBinding =
        PhraseWrongTipsBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dismissing with state loss allowed keeps a tap that comes after the state is saved from
        // throwing.
        binding.appendLongTwo.setOnClickListener { dismissAllowingStateLoss() }
        disposable = CompositeDisposable().apply {
            // interval(0, 1) emits 0 at once, then 1, 2 and 3 one second apart; take(4) stops
            // there, so the action sees ticks 0 to 3 over about three seconds and the stream
            // completes.
            add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(COUNTDOWN)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = CountdownLabelAction(this@PhraseWrongTipsDialog, COUNTDOWN))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here rather than in onDestroy stops the ticks together with the view. Setting
        // the field to null lets a recreated view start a fresh countdown.
        disposable?.dispose()
        disposable = null
    }

    private companion object {
        const val COUNTDOWN = 4L
    }
}

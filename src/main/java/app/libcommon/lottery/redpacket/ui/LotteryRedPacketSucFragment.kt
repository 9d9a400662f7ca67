/*
 * Shows the red-packet win dialog. The amount comes from the arguments that newInstance writes,
 * and it is shown both as a "+N元" label and in the gold-number view. A four-tick timer held in a
 * CompositeDisposable drives CountdownAction. The timer starts in onActivityCreated and is
 * disposed in onDestroyView.
 */
package app.libcommon.lottery.redpacket.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import lib.strings.StringDecoder
import app.libcommon.core.ui.databinding.LotteryRedPacketSucBinding as LibcommonFragmentLotteryRedPacketSucBinding
import app.libcommon.lottery.redpacket.ui.ErrorDialogDismissListener as CountdownClickListener
import app.libcommon.lottery.redpacket.helper.RedPacketHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 用户中奖红包
 */
class LotteryRedPacketSucFragment : BaseBindingDialogFragment<ViewDataBinding>() {

    /**
     * 中奖金豆数量
     */
    var goldNum: Float = 0f

    /**
     * 定时器
     */
    var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        return LibcommonFragmentLotteryRedPacketSucBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After super, the gold-number view is tagged with this fragment under the view-tree
        // lifecycle-owner id, so a lifecycle-owner lookup from that view finds this fragment.
        super.onActivityCreated(savedInstanceState)
        (binding as LibcommonFragmentLotteryRedPacketSucBinding).goldNumView.setTag(
            androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this
        )
        RedPacketHelper.onSucDialogShown()
        // Falls back to 0f when the arguments or the decoded key are missing.
        goldNum = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 105), 0f) ?: 0f
        val text = SpannableString("+${goldNum}元")
        val index = text.indexOf(StringDecoder.decode(byteArrayOf(), 98))
        // For goldNum 1.5 the text is "+1.5元". The span runs from the decoded marker's index to
        // the end and is drawn at 20dp, since the size flag is true.
        text.setSpan(AbsoluteSizeSpan(20, true), index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as LibcommonFragmentLotteryRedPacketSucBinding).amountText.text = text
        (binding as LibcommonFragmentLotteryRedPacketSucBinding).countdownText.setOnClickListener(CountdownClickListener(this))
        (binding as LibcommonFragmentLotteryRedPacketSucBinding).closeButton.setOnClickListener(CloseClickListener(this))
        (binding as LibcommonFragmentLotteryRedPacketSucBinding).goldNumView.setGoldNum(goldNum)
        // Reuses a container that is still held. onDestroyView nulls the field, so a recreated
        // view gets a new one.
        if(disposable == null){
            disposable = CompositeDisposable()
        }
        disposable?.apply {
            // Emits 0, 1, 2, 3 one second apart, starting at once, and then completes. The ticks
            // are delivered on the main thread because CountdownAction touches views.
            val timer = Observable.interval(0L,1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // A totalCount of 4 matches take(4), so the last tick triggers the close state.
            add(timer.subscribeBy(onNext = CountdownAction(this@LotteryRedPacketSucFragment, 4)))
        }

    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 169)
            StringDecoder.decode(byteArrayOf(), 36)
        }

        /**
         *
         * @param goldNum  中奖金豆数量
         */
        fun newInstance(goldNum: Float): LotteryRedPacketSucFragment {
            val args = Bundle()
            // onActivityCreated reads this Bundle back.
            args.putFloat(StringDecoder.decode(byteArrayOf(), 60), goldNum)
            val fragment = LotteryRedPacketSucFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any pending ticks, so CountdownAction does not reach the destroyed
        // view's binding.
        disposable?.dispose()
        disposable = null
    }
}

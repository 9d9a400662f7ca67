/*
 * Defers data and view setup until onFirstVisible, running initData before initView, and owns a
 * lazily created loading dialog. showLoading and hideLoading check isShowing first, so repeated
 * calls neither stack dialogs nor dismiss a closed one. setCanceledOnTouchOutside also installs
 * the nested back-key listener.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent
import com.vellafen.baselib.view.loading.LoadingDialog
import app.core.base.ui.page.common.BaseFragment

/**
 *@description Base Loading Fragment
 */
abstract class BaseLoadingFragment : BaseFragment() {

    private val mLoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Every change of hidden state runs the base class's onFirstVisibleRunner again, in
        // addition to the default handling.
        onFirstVisibleRunner.run()
    }

    override fun initLayout() {
    }

    abstract fun initData()

    abstract fun initView()

    fun setCanceledOnTouchOutside(isShow: Boolean) {
        mLoadingDialog.setOnKeyListener(BackKeyListener)
        //点击外侧是否关闭
        mLoadingDialog.setCanceledOnTouchOutside(isShow)
    }

    /**
     * The text is replaced even when the dialog is already open, so a second call relabels it
     * without reopening.
     */
    fun showLoading(text: String = "") {
        mLoadingDialog.setLoadingText(text)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    return event.repeatCount == 0
                }
                else -> return false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Defers a subclass's setup to the first resume after each view creation. onViewCreated raises
 * initPending, and onResume clears it and then runs initData, initView and initObserver, in that
 * order. A plain resume with no new view runs none of them. The loading dialog is made lazily and
 * dismissed when the view goes.
 */
package api.base

import android.os.Bundle
import android.view.View

import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    protected var initPending: Boolean = false

    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (initPending) {
            //仅需执行一次
            initPending = false
            initData()
            initView()
            initObserver()
        }
    }

    /**
     * 界面恢复不重新执行
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //把标志位挂起，让其在第一次resume时执行初始化代码并初始化标志位
        initPending = true
    }
}

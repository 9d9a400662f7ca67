/*
 * Fragment base whose observers watch the second event pair of BaseViewModel: any loading event
 * dismisses a lazily built dialog, and a true finish event closes the host activity.
 */
package app.ui.base3

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.dialog.LoadDialog
import com.vellafen.baselib.view.dialog.DefaultLoadDialog

/**
 * Fragment 基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>() {


    companion object {

        const val DEFAULT_CODE = 0
    }


    private val loadingDialog: LoadDialog by lazy { DefaultLoadDialog(requireActivity()) }



    /**
     * Overrides without calling super, so the finishEvent and loadingEvent observers of
     * BaseFragment are not registered here.
     */
    override fun initObserver() {
         mModel.loadingEvent2.observe(this, Observer {
             loadingDialog.dismissLoading()
         })
         mModel.finishEvent2.observe(this, Observer {
             if (it)
                 requireActivity().finish()
         })
    }






}

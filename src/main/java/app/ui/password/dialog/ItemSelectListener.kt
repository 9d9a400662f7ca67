/*
 * Handles a tap on a list item by passing that item and the fragment's scan result to the view
 * model's connect call. The fragment closes only when connect returns true.
 */
package app.ui.password.dialog

import android.view.View
import app.model.state.StatusInfo
import app.ui.ToastUtils
import app.ui.base2.BaseRecyclerAdapter
import o00ooo.oo0OoOOO.o0oooo

class ItemSelectListener(private val host: DialogHolder) : BaseRecyclerAdapter.OnItemClickListener<StatusInfo>{

    override fun onItemClick(view: View, position: Int, t: StatusInfo) {
        val fragment = host.getPasswordFragment()
        val info = fragment.scanResultInfo
        // With no scan result there is nothing to connect to, so only a message is shown and the
        // fragment stays open.
        if(info == null) {
            ToastUtils.show(o0oooo.oOOoOo00(byteArrayOf(), 125))
            return;
        }

        // 连接wifi
        if (fragment.viewModel.connect(fragment.requireActivity(), t, info)) {
            fragment.dismissAllowingStateLoss()
        }
    }

}

/*
 * Dialog fragment whose view is the root of the subclass's binding; its window is resized once the
 * dialog starts.
 */
package app.base.ui.console.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** A console page shown as a dialog of [contentWidth] x [contentHeight], its content the binding from [createBinding]. */
abstract class BaseConsoleFragment : DialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /**
     * By default the dialog fills the screen's width and wraps its content's height.
     */
    open fun contentWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun contentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog's window exists. With no dialog nothing
        // is resized.
        dialog?.window?.setLayout(contentWidth(), contentHeight())
    }
}

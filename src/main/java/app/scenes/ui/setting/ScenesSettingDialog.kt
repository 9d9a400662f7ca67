/*
 * Non-cancelable bottom-sheet dialog that shows a title and message through a SelectionBinding. It
 * closes through its two buttons, which set result -1 (positive) or -2 (negative) and then
 * dismiss. createBinding must run before onActivityCreated, because onActivityCreated reads the
 * lateinit binding.
 */
package app.scenes.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.databinding.SelectionBinding

class ScenesSettingDialog : BaseSheetFragment() {

    lateinit var binding: SelectionBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SelectionBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel turned off, a back press or a tap outside does not close the sheet, so in
        // the UI only the buttons close it.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 55))
        binding.setMessage(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 255))

        binding.positiveButton.setOnClickListener {
            setResult(-1)
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }

        binding.negativeButton.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}

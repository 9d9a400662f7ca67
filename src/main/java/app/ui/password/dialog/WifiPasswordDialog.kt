/*
 * Shows a sheet that asks for one scanned network's password, receiving the network through a
 * shared SceneFormatter entry instead of fragment arguments. newInstance must run first: it stores
 * the ScanResultInfo under a decoded key, and onActivityCreated reads the same key back,
 * dismissing the dialog when no matching entry exists. The view then wires the show/hide toggle,
 * enables confirm at eight or more characters and hands confirm clicks to ConfirmPasswordLambda.
 * onResume schedules the keyboard request after a delay, and onPause cancels it.
 */
package app.ui.password.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.cache.scene.network.ScanResultInfo
import app.util.text.codec.bytes.ByteStringDecoder
import app.context.AppContext
import app.debug.cache.EventDispatcher
import app.notify.SoftInputReceiver
import app.permission.request.setDebouncedClickAction
import com.foundation.base.app.ui.scene.SceneFormatter
import app.ui.R
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.ui.password.databinding.WifiDialogBinding
import lib.strings.StringDecoder

class WifiPasswordDialog : BaseSheetFragment() {

    /**
     * Created on the constructing thread's looper and used only for the delayed keyboard request.
     */
    private val handler = Handler()


    internal lateinit var binding : WifiDialogBinding

    /**
     * Stays null when the stored entry is missing or not a ScanResultInfo, which leads to
     * dismissal.
     */
    internal var wifiItem = ObservableField<ScanResultInfo>()

    companion object Factory {
        init {
            StringDecoder.decode(byteArrayOf(), 253)
        }

        fun newInstance(info: ScanResultInfo): WifiPasswordDialog {
            // Creates and publishes the shared formatter on first use, so this put and the later
            // get reach the same instance.
            val sceneFormatter = SceneFormatter.formatter ?: SceneFormatter().also { SceneFormatter.formatter = it }
            // Uses the same decoded key that onActivityCreated reads.
            sceneFormatter.put(StringDecoder.decode(byteArrayOf(), 63), info)
            return WifiPasswordDialog()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WifiDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val hash = SceneFormatter.formatter ?: SceneFormatter().also { SceneFormatter.formatter = it }
        // The safe cast yields null for a missing or differently typed entry.
        val item = hash.get(StringDecoder.decode(byteArrayOf(), 63))
                as? ScanResultInfo
        wifiItem.set(item)
        if(wifiItem.get() == null){
            // Returning here skips all listener setup.
            dismissAllowingStateLoss()
            return
        }

        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 159))

        binding.lifecycleOwner = this
        // Starts disabled because the empty input is below the eight-character minimum.
        binding.confirmButton.isEnabled = false
        binding.errorText.visibility = View.GONE
        binding.toggleIcon.setDebouncedClickAction {
            // Plain text switches to masked; any other method, including none, switches to plain.
            binding.passwordInput.transformationMethod =
                if(binding.passwordInput.transformationMethod is HideReturnsTransformationMethod){
                    PasswordTransformationMethod.getInstance()
                } else {
                    HideReturnsTransformationMethod.getInstance()
                }
        }

        binding.passwordInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?:return
                // Seven characters keep confirm disabled and eight enable it; length counts UTF-16
                // units.
                binding.confirmButton.isEnabled = s.length >= 8
            }

        })

        binding.cancelButton.setDebouncedClickAction {
            dismiss()
        }
        binding.confirmButton.setDebouncedClickAction {
            // Builds a fresh ConfirmPasswordLambda for each click and invokes it with the clicked
            // view.
            ConfirmPasswordLambda(this@WifiPasswordDialog)(it)
        }

    }

    fun getBinding(): WifiDialogBinding = binding

    /** Hands the connection's result code to the dialog's result. */
    fun notifyResult(status: Int?) {
        // A null status is reported as RESULT_NONE.
        setResult(status ?: RESULT_NONE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only touches outside the sheet are stopped from dismissing it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback, so a keyboard request never fires while
        // paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts one keyboard request 500 ms later.
        handler.postDelayed({
            binding.passwordInput.run {
                // A null service lookup throws NullPointerException with a decoded message.
                val manager = (AppContext.getApplication().getSystemService(ByteStringDecoder.decode(byteArrayOf(), 212))
                    ?: throw NullPointerException(
                        ByteStringDecoder.decode(byteArrayOf(), 230)
                    )) as InputMethodManager
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                manager.apply {
                    showSoftInput(this@run, 0, SoftInputReceiver(Handler()))
                    // Forcing the keyboard after showSoftInput requests it a second time.
                    toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}

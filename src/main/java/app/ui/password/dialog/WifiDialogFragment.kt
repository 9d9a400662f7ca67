/*
 * Shows a bottom-sheet dialog configured through chained setters that each store a value and
 * return the fragment. The setters only fill fields. createBinding copies those fields into the
 * freshly inflated layout, so they must be called before the view is created. Changes made
 * afterwards do not reach the views already shown.
 */
package app.ui.password.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.di.component.holder.AppComponentHolder
import app.lib.common.base.util.screen.ScreenInfo
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.security.reflect.calls.ResourceCalls
import app.ui.password.wifi.databinding.WifiDialogCommonBinding
import app.text.ByteCipher

class WifiDialogFragment : BaseSheetFragment() {
    internal lateinit var binding: WifiDialogCommonBinding
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null
    private var title: String = ""
    var message: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var messageGravity: Int = Gravity.START

    /**
     * Subtracts 32 dp, converted to pixels, from the device width; adding 0.5 before truncating
     * rounds to the nearest pixel. For example, with density 2.75 the margin is 88.5, truncated to
     * 88, so a 1080-pixel-wide screen gives 992.
     */
    override fun getDialogWidth(): Int {
        return ScreenInfo.getDeviceWidth() -
            (32 * ResourceCalls.displayMetrics(byteArrayOf(), 85, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WifiDialogCommonBinding.inflate(inflater, container, false)
        binding.appendIntThreeStrings.text = title
        binding.appendIntTwo.text = message
        binding.appendIntTwo.gravity = messageGravity
        // Each button gets a listener class built around this fragment rather than the stored
        // listener itself.
        with(binding.appendAndLogInfoInts.appendAndLogInfoInts) {
            setOnClickListener(DismissClickListener(this@WifiDialogFragment))
            text = negativeText
        }
        with(binding.appendAndLogInfoInts.appendIntTwo) {
            setOnClickListener(ClickListener(this@WifiDialogFragment))
            text = positiveText
        }
        // This view is hidden when either listener is unset and shown only when both buttons have
        // one, as read at inflation time.
        binding.appendAndLogInfoInts.appendIntThreeStrings.visibility =
            if (negativeListener == null || positiveListener == null) View.GONE else View.VISIBLE
        return binding
    }

    fun setPositiveButton(value: String, listener: View.OnClickListener): WifiDialogFragment {
        positiveText = value
        positiveListener = listener
        return this
    }

    fun setNegativeButton(listener: View.OnClickListener): WifiDialogFragment {
        // The caller supplies only the listener, because the button label is always the same fixed
        // decrypted text.
        negativeText = ByteCipher.decrypt(byteArrayOf(), 1)
        negativeListener = listener
        return this
    }

    /** The message's gravity. */
    fun setMessageStyle(gravity: Int): WifiDialogFragment {
        messageGravity = gravity
        return this
    }

    fun setTitle(s: String): WifiDialogFragment {
        title = s
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = ByteCipher.decrypt(byteArrayOf(), 210)
    }
}

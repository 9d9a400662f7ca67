/*
 * A bottom-sheet dialog that asks the user to grant a permission. newInstance puts the title and
 * message into the arguments bundle. createBinding inflates the layout, sets the texts from those
 * arguments and attaches the grant and deny listeners, each holding this fragment. showPermission
 * must run before any button is clicked, because it stores the key that both listeners read with
 * !! and then shows the sheet.
 */
package permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.core.di.component.holder.AppComponentHolder
import app.lib.ui.common.view.drawable.shape.AdStatusNotifier
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.guard.reflect.call.ResourcesCaller
import lib.strings.StringDecoder
import app.junk.scenes.databinding.ScenesPermissionDialogBinding
import app.scenes.lib.common.EventReporter
import codec.text.TextDecoder

class PermissionDialogFragment : BaseSheetFragment() {

    //~ Properties -----------------------------------------------------------------------------------------------------

    lateinit var binding: ScenesPermissionDialogBinding

    /**
     * Defaults to an empty string, but showPermission can overwrite it with null.
     */
    @JvmField
    var key: String? = ""

    //~ Companion ------------------------------------------------------------------------------------------------------

    companion object {

        /**
         * Runs once, when the companion is first initialised, and both results are discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 237)
            TextDecoder.decode(byteArrayOf(), 168)
        }

        //~ Methods ----------------------------------------------------------------------------------------------------

        fun newInstance(title: String, message: String): PermissionDialogFragment {
            // Title and message are kept in the arguments bundle instead of fields, so they are
            // only read back in createBinding.
            val bundle = Bundle()
            bundle.putString(TextDecoder.decode(byteArrayOf(), 165), title)
            bundle.putString(TextDecoder.decode(byteArrayOf(), 216), message)

            val result = PermissionDialogFragment()
            result.arguments = bundle

            return result
        }
    }

    //~ Override -------------------------------------------------------------------------------------------------------

    override fun getExpandedHeight(): Int {
        // dp to px, rounded
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // toInt truncates, so adding 0.5 rounds to the nearest pixel; for example, density 2.0
        // gives 722.0 + 0.5 = 722.5, which becomes 722.
        return (ResourcesCaller.displayMetrics(byteArrayOf(), 85, resources).density * 361.0f + 0.5f).toInt()
    }

    override fun getBackgroundDrawable(): Drawable {
        return AdStatusNotifier(context, 0)
    }

    override fun getPeekHeight(): Int {
        // dp to px, rounded
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // At density 1.5 this gives 466.5 + 0.5 = 467.0, which becomes 467. It stays below the
        // expanded height at any positive density.
        return (ResourcesCaller.displayMetrics(byteArrayOf(), 85, resources).density * 311.0f + 0.5f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ScenesPermissionDialogBinding.inflate(inflater, container, false)

        // If the arguments are missing or lack a key, the inflated text stays as it is.
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 68))?.also(binding.titleText::setText)
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 52))?.also(binding.messageText::setText)

        // The listeners get this fragment so they can read its key and dismiss it.
        binding.grantButton.setOnClickListener(PermissionGrantListener(this))
        binding.denyButton.setOnClickListener(PermissionDenyListener(this))

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    fun showPermission(fragmentManager: FragmentManager, key: String?, permission: String?) {
        // The key is assigned before the sheet is shown, so both listeners see it.
        this.key = key

        // A null permission throws here, before the dialog is shown.
        EventReporter.trackEventWithValue(key, permission!!)
        show(fragmentManager, StringDecoder.decode(byteArrayOf(), 127))
    }
}

/*
 * Fills a layout with the texts of a DialogBean handed in through newInstance, and wires the two
 * buttons to dismiss the dialog and then run the matching action.
 */
package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aimandroidfnl.dmkctsbanana.R

/** The deep clean's yes/no dialog: shows [DialogBean]'s texts and runs its confirm or cancel action, then closes. */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: CharSequence,
        val content: CharSequence,
        val confirmText: CharSequence,
        val cancelText: CharSequence,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit
    )

    /**
     * Held only in memory, not in the arguments, so an instance that the FragmentManager recreates
     * starts with a null bean.
     */
    private var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cleanup_dialog_normal, container, false)
        val bean = bean
        // Without a bean, the dialog closes itself at once and returns an empty layout.
        if (bean == null) {
            // The state-loss variant doesn't throw if the host's state has already been saved.
            dismissAllowingStateLoss()
            return view
        }
        view.findViewById<TextView>(R.id.dialog_title).text = bean.title
        view.findViewById<TextView>(R.id.dialog_content).text = bean.content
        view.findViewById<TextView>(R.id.dialog_confirm).apply {
            text = bean.confirmText
            setOnClickListener {
                // Dismissal is requested first and the action runs afterwards, so an action that
                // opens another dialog isn't covered by this one.
                dismiss()
                bean.onConfirm()
            }
        }
        view.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = bean.cancelText
            setOnClickListener {
                dismiss()
                bean.onCancel()
            }
        }
        return view
    }

    companion object {
        /**
         * The only way the bean gets set; an instance created with the plain constructor has
         * nothing to show.
         */
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().apply { this.bean = bean }
    }
}

/*
 * Builds a single text view showing the amount argument as Float text, for example 65.0 for an
 * award of 65.
 */
package app.game.scratch.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows the award's amount; a tap closes it. */
class RewardDialog : QueuedDialog() {

    lateinit var amountView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        amountView = TextView(inflater.context)
        // This needs the Bundle from newInstance; a dialog built any other way makes
        // requireArguments throw.
        amountView.text = requireArguments().getFloat(KEY_AMOUNT).toString()
        // Closing this way leaves result at QueuedDialog's default of 0.
        amountView.setOnClickListener { dismissAllowingStateLoss() }
        return amountView
    }

    companion object {
        private const val KEY_AMOUNT = "amount"

        @JvmStatic
        fun newInstance(amount: Float) = RewardDialog().apply {
            arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) }
        }
    }
}

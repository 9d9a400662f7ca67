/*
 * A tick posted on the main looper lowers the count each second and reposts itself, and destroying
 * the view removes it.
 */
package app.game.scratch.common.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Counts down the given seconds, then closes with result -1 (closed by a tap before: 0). */
class CountDialog : QueuedDialog() {

    private val handler = Handler(Looper.getMainLooper())
    private var left = 0
    lateinit var countView: TextView

    private val tick = object : Runnable {
        override fun run() {
            // The count is decremented before the check. Starting at 3, it shows 2, then 1, then
            // closes on the third tick; a start of 0 or below closes after one second.
            if (--left <= 0) {
                result = -1
                dismissAllowingStateLoss()
            } else {
                countView.text = left.toString()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The count is read on each view creation, so a recreated view restarts from the full
        // count.
        left = requireArguments().getInt(KEY_SECONDS)
        countView = TextView(inflater.context)
        countView.text = left.toString()
        countView.setOnClickListener { dismissAllowingStateLoss() }
        handler.postDelayed(tick, 1000L)
        return countView
    }

    override fun onDestroyView() {
        // Without this, the pending tick would run against a destroyed view and keep reposting.
        handler.removeCallbacks(tick)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SECONDS = "seconds"

        @JvmStatic
        fun newInstance(seconds: Int) = CountDialog().apply {
            arguments = Bundle().apply { putInt(KEY_SECONDS, seconds) }
        }
    }
}

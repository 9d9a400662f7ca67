/*
 * Base fragment that sends its view model's UI events to a ToastObserver from onCreate and calls
 * initData once, on the first onResume of each instance.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lib.common.core.base.support.RekeeperChildFragment

abstract class BaseFragment : RekeeperChildFragment() {
    private var initialized = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host has to be an AppCompatActivity; any other context fails here
        context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment's own lifecycle, not to its view's.
        viewModel.events.observe(this, ToastObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // The flag lives only in this instance, so a recreated fragment runs initData again.
        if (!initialized) {
            initialized = true
            initData()
        }
    }

    open fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract val viewModel: BaseViewModel

}

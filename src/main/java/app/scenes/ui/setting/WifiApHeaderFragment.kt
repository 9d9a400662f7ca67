/*
 * Fills an access-point header with the network name and password taken from the activity-scoped
 * view model. The binding is inflated in createBinding and filled once in onActivityCreated, so
 * the view model must already hold data by then. When no password is known, the password line
 * becomes an underlined link. Tapping it runs a chain of LaunchStrategy objects in a fixed order,
 * and the first one that returns true ends the chain.
 */
package app.scenes.ui.setting

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import base.ui.fragment.BaseAdFragment
import lib.strings.StringDecoder
import app.text.StringHelper
import app.junk.R
import app.junk.databinding.ScenesLayoutHeaderApBinding
import codec.text.TextDecoder

class WifiApHeaderFragment : BaseAdFragment() {
    /**
     * Scoped to the host activity, so this fragment shares one WifiApViewModel instance with the
     * activity's other fragments; it is created on first access.
     */
    private val viewModelLazy by lazy { ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java) }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<ScenesLayoutHeaderApBinding>(
            inflater, R.layout.scenes_layout_header_ap, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as ScenesLayoutHeaderApBinding).appendLongTwo.text = StringDecoder.decode(byteArrayOf(), 53)
        (binding as ScenesLayoutHeaderApBinding).appendIntThreeStrings.text = TextDecoder.decode(byteArrayOf(), 137)
        // Read once rather than observed, so later changes to eventState do not refresh the
        // header; null when there is no value or no data.
        val apinfo = viewModelLazy.eventState.getValue()?.data
        if (apinfo != null) {
            (binding as ScenesLayoutHeaderApBinding).appendAndLogInfoInts.text = StringHelper.createStringBuilder(byteArrayOf(), 80, (binding as ScenesLayoutHeaderApBinding).appendAndLogInfoInts)
                    .append(StringDecoder.decode(byteArrayOf(), 106))
                    .append(apinfo.ssid)
                    .toString()
            // Null and empty passwords both take this branch.
            if (apinfo.password.isNullOrEmpty()) {
                (binding as ScenesLayoutHeaderApBinding).appendIntTwo.text = StringDecoder.decode(byteArrayOf(), 114)
                (binding as ScenesLayoutHeaderApBinding).appendIntTwo.paintFlags = (binding as ScenesLayoutHeaderApBinding).appendIntTwo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                (binding as ScenesLayoutHeaderApBinding).appendIntTwo.setOnClickListener { view: View -> startActivity(view.context, DEFAULT_POSITION) }
            } else {
                (binding as ScenesLayoutHeaderApBinding).appendIntTwo.text = StringHelper.createStringBuilderWith(byteArrayOf(), 116, (binding as ScenesLayoutHeaderApBinding).appendIntTwo)
                        .append(TextDecoder.decode(byteArrayOf(), 238))
                        .append(apinfo.password)
                        .toString()
            }
        } else {
            (binding as ScenesLayoutHeaderApBinding).appendAndLogInfoInts.text = StringDecoder.decode(byteArrayOf(), 55)
            (binding as ScenesLayoutHeaderApBinding).appendIntTwo.text = TextDecoder.decode(byteArrayOf(), 243)
        }
        (binding as ScenesLayoutHeaderApBinding).hasPassword = !apinfo?.password.isNullOrEmpty()
    }

    private fun startActivity(context: Context, position: Int) {
        // Try each launcher in turn until one of them opens a screen
        val launchers = listOf(IntentLauncher(this), ComponentLauncher(this), WriteSettingsLauncher(this))
        // Order is IntentLauncher, then ComponentLauncher, then WriteSettingsLauncher; if all
        // three return false the tap does nothing visible.
        for (launcher in launchers) {
            if (launcher.startActivity(context)) break
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Implementations return true only after actually starting an activity, because a true result
     * stops the caller's loop.
     */
    interface LaunchStrategy {
        fun startActivity(context: Context): Boolean
    }
}

/*
 * Shows a non-cancelable sheet whose body text gets clickable spans from a LinkSpanBuilder kept at
 * activity scope. The confirm button stores the current time in SettingsStore and the key-value
 * store, notifies PluginOptions, sets result -1 and closes. The exit button sets result -2 and
 * closes. Showing the sheet and each button press send an event to EventDispatcher. createBinding
 * must run before onActivityCreated, which reads the lateinit binding.
 */
package app.about.span

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import lib.strings.StringDecoder
import app.about.main.databinding.WelcomeConfirmBinding
import app.settings.store.SettingsStore
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.base.lib.core.data.prefs.Prefs as KeyValueStore
import app.lib.common.base.util.screen.ScreenInfo
import app.module.core.plugin.options.PluginOptions
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import kotlin.math.roundToInt

internal class WelcomeConfirmDialog : BaseSheetFragment() {

    companion object

    /**
     * Scoped to the activity, so the same LinkSpanBuilder instance is shared with that activity's
     * other users. Built lazily because requireActivity fails before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkSpanBuilder::class.java)
    }

    lateinit var binding: WelcomeConfirmBinding

    /**
     * Uses 80% of the screen width, rounded, so a 1080 px screen gives 864.
     */
    override fun getDialogWidth(): Int {
        return (ScreenInfo.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? {
        binding = WelcomeConfirmBinding.inflate(inflater, parent, false)
        binding.confirmButton.setOnClickListener {
            EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 238))
            setResult(-1)
            val time = System.currentTimeMillis()
            SettingsStore.getInstance().lastCheckTime = time
            // The same timestamp goes to both stores, so they hold one value.
            KeyValueStore.putLong(StringDecoder.decode(byteArrayOf(), 0), time)
            PluginOptions.onFirstLaunchConfirmed()
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.exitButton.setOnClickListener {
            EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 145))
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Span building starts from the text already set in the layout. The LinkMovementMethod
        // below is what makes those spans respond to taps.
        binding.contentText.text = viewModel.buildSpannableText(binding.contentText.text)
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 80))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the sheet, so only the two buttons end it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

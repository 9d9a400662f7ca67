/*
 * Shows a bottom sheet where a three-step seek bar picks a text scale level. On view creation the
 * bar gets a listener that applies each change, and it is then set to the zoom manager's current
 * level. The confirm button applies the bar's final position again and dismisses the sheet. Static
 * companion helpers let the listener reach the binding and the scale logic. Events are dispatched
 * when the view is created and destroyed, and a timestamp is written to the key-value store on
 * each creation.
 */
package app.quavilor.scale

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.lib.common.base.util.screen.ScreenInfo
import app.quavilor.databinding.DialogChooseTextScaleBinding
import app.ui.storage.KvStore as SearchHistoryStore
import app.debug.cache.EventDispatcher
import app.permission.request.setDebouncedClickAction
import app.support.text.codec.core.ResourceStringDecoder
import lib.core.setting.zoom.ZoomScaleManager
import lib.strings.StringDecoder

class ScaleDialogFragment : BaseSheetFragment() {

    companion object {

        init {
            // Decoded once when the class is loaded; the value is discarded.
            StringDecoder.decode(byteArrayOf(), 41)
        }

        @JvmStatic
        fun applyScale(fragment: ScaleDialogFragment, progress: Int) {
            // Turns the seek bar position into a scale option through the singleton manager, then
            // applies it through the manager's scale holder.
            val manager = ZoomScaleManager.getInstance()
            val scaleOption = manager.scaleOptionAt(progress)
            manager.scaleHolder.applyScale(scaleOption)
        }

        @JvmStatic
        fun requireBinding(fragment: ScaleDialogFragment): DialogChooseTextScaleBinding = fragment.binding
    }

    /**
     * Assigned in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogChooseTextScaleBinding

    override fun getGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    override fun getPeekHeight() = ScreenInfo.screenHeight()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DialogChooseTextScaleBinding.inflate(inflater, container, false, null)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventDispatcher.dispatch(ResourceStringDecoder.decode(byteArrayOf(), 8))

        // The listener is attached before progress is restored, so a stored level other than 0
        // fires onProgressChanged with fromUser false, which marks the matching option and applies
        // that scale.
        binding.scaleSeekBar.setOnSeekBarChangeListener(ScaleSeekBarListener(this))
        binding.scaleSeekBar.max = 2
        binding.scaleSeekBar.progress = ZoomScaleManager.getInstance().currentLevel()

        binding.confirmButton.setDebouncedClickAction {
            applyScale(this, requireBinding(this).scaleSeekBar.progress)
            dismiss()
        }

        SearchHistoryStore.getInstance().mmkv.encode(ResourceStringDecoder.decode(byteArrayOf(), 195), System.currentTimeMillis())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 182))
    }

}

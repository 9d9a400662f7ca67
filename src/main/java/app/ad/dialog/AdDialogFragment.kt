/*
 * Shows an ad for one slot in a full-screen, transparent, undimmed sheet dialog and reports an
 * outcome through a callback. The factories store a Config both in the fragment arguments and in
 * the args field, and onCreate reads it back from the arguments. onViewCreated makes the window
 * immersive, then either asks AdLoader to load into the ad container or sets result -2 and
 * dismisses at once. On dismissal the callback receives one ERROR result and is then cleared. The
 * callback lives only in a field, so an instance re-created by the system has none and reports
 * nothing.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.ui.dialog.sheet.BaseSheetFragment
import ad.load.impl.AdLoader
import app.ui.host.ViewGroupHost
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import androidx.core.util.Consumer
import app.open.main.R
import app.open.main.databinding.OpenDialogAdBinding
import app.clean.process.Log2
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.lookup.EncodedStringLookup

class AdDialogFragment : BaseSheetFragment() {

    companion object {
        private const val ARG_CONFIG = "config"

        init {
            ByteStringDecoder.decode(byteArrayOf(), 237)
        }

        fun newInstance(slotId: String, cacheable: Boolean = true,
                        callback: Consumer<AdStatus>): AdDialogFragment {
            // The third position (fullScreen) is always false here, and the loading mask follows
            // cacheable.
            val fragment = createFragment(
                Config(slotId, cacheable = cacheable, false, showLoading = cacheable),
                AdStatusConsumer(callback)
            )
            return fragment
        }

        fun createFragment(config: Config, callback: Consumer<in AdResult<AdConfig>>): AdDialogFragment {
            return AdDialogFragment().also {
                it.arguments = Bundle().apply { putSerializable(ARG_CONFIG, config) }
                it.args = config
                it.callback = callback
            }
        }
    }

    /**
     * closeable, title, subtitle and from are declared in the body, so the data class equals,
     * hashCode and toString ignore them, but Java serialization still carries them through the
     * arguments bundle.
     */
    data class Config(
        val slotId: String,
        val cacheable: Boolean,
        val fullScreen: Boolean,
        val showLoading: Boolean
    ) : java.io.Serializable {
        var closeable = false
        var title: String? = null
        var subtitle: String? = null
        var from: String? = null

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 218)).append(slotId)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 245)).append(cacheable)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 235)).append(fullScreen)
                .append(ByteStringDecoder.decode(byteArrayOf(), 199)).append(showLoading)
            return StringHelper.buildDecoded(byteArrayOf(), 200, builder)
        }
    }

    /**
     * Adapts a status-only consumer to the result consumer the fragment expects by passing on only
     * result.status.
     */
    class AdStatusConsumer(private val callback: Consumer<AdStatus>) : Consumer<AdResult<AdConfig>> {
        override fun accept(result: AdResult<AdConfig>) {
            callback.accept(result.status)
        }
    }

    /**
     * Must be set before createBinding reads showLoading: createFragment sets it directly, and
     * onCreate sets it again from the arguments.
     */
    lateinit var args: Config
    lateinit var binding: OpenDialogAdBinding
    /**
     * Nullable so that onDismiss can clear it after one report.
     */
    var callback: Consumer<in AdResult<AdConfig>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, the dialog takes its config back from its arguments
        arguments?.getSerializable(ARG_CONFIG)?.let { args = it as Config }
    }

    override fun getBackgroundDrawable(): Drawable {
        // The transparent background, together with the zero dim amount set in onCreateDialog,
        // leaves only the inflated layout visible.
        return resources.getDrawable(android.R.color.transparent, null)
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun getGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL


    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OpenDialogAdBinding {
        binding = OpenDialogAdBinding.inflate(inflater, container, false)
        // The mask is shown only when showLoading is true, which newInstance ties to cacheable.
        if (args.showLoading) {
            binding.mask.visibility = View.VISIBLE
        } else {
            binding.mask.visibility = View.GONE
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // Immersive sticky mode hides the status and navigation bars and lays content out
            // behind them.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            // Display cutout modes exist only from API 28, so older devices keep their default
            // cutout handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // Picks between loading now and closing. An empty slotId closes. Cacheable false with no
        // page yet for the slot starts a silent preload and closes. Any other case loads.
        var requestAd = true
        val slotId = args.slotId
        val cacheable = args.cacheable
        val tag = ByteStringDecoder.decode(byteArrayOf(), 201)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 14, builder, slotId)
        Log2.logError(tag, builder.append(EncodedStringLookup.lookup(byteArrayOf(), 65)).append(cacheable).toString())
        // slotId is a non-null String, so this check only catches the empty string.
        if (slotId.isNullOrEmpty()) {
            Log2.logError(ByteStringDecoder.decode(byteArrayOf(), 81), EncodedStringLookup.lookup(byteArrayOf(), 221))
            requestAd = false
        } else if (!cacheable && !AdLoader.instance.hasPage(slotId)) {
            Log2.logError(EncodedStringLookup.lookup(byteArrayOf(), 11), ByteStringDecoder.decode(byteArrayOf(), 111))
            // no page for this slot yet: start a preload and close without showing
            AdLoader.instance.preloadSilently(slotId)
            requestAd = false
        }

        if (requestAd) {
            // The ad is loaded into binding.adContainer through a ViewGroupHost, with this
            // fragment passed as the third argument.
            AdLoader.instance.loadWithConfig(
                slotId,
                ViewGroupHost(binding.adContainer),
                this,
                CredentialsConsumer<AdConfig>(this) as Consumer<AdConfig>,
                DialogEventConsumer<AdResult<AdConfig>>(this) as Consumer<AdResult<AdConfig>>
            )
        } else {
            // Dismissing with state loss allowed lets the dialog close even if the host has
            // already saved its state.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Every dismissal with a callback present reports AdStatus.ERROR for the slot. The message
     * depends on args.closeable. Clearing the callback afterwards keeps a second dismissal from
     * reporting again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.let {
            it.accept(
                AdResult(
                    AdConfig(args.slotId),
                    AdStatus.ERROR,
                    if (args.closeable) ByteStringDecoder.decode(byteArrayOf(), 204)
                    else ByteStringDecoder.decode(byteArrayOf(), 63)
                )
            )
        }
        callback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dim amount of zero leaves whatever is behind the dialog undarkened.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setDimAmount(0f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

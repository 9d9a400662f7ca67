package app.ui.redpack.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.load.impl.AdLoader
import ad.template.render.SingleMediaAdView
import androidx.core.util.Consumer
import app.ui.host.HostFactory
import app.permission.request.setDebouncedClickAction
import base.ui.fragment.BaseAdFragment
import lib.strings.StringDecoder
import app.ad.ui.core.view.databinding.UnlockRedPackPlusBinding

class UnlockRedPackPlusFragment : BaseAdFragment() {

    /**
     * The placement key.
     */
    var placementKey = ""

    /**
     * The alt placement key.
     */
    var placementKeyAlt = ""

    /**
     * Receives the status forwarded by the top ad observer.
     */
    var topStatusObserver: Consumer<AdStatus> = NoopAdStatusConsumerA

    /**
     * The second status observer.
     */
    var bottomStatusObserver: Consumer<AdStatus> = NoopAdStatusConsumerB

    /**
     * Creates binding view.
     *
     * @param inflater The inflater.
     * @param container The container.
     * @return The result.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return UnlockRedPackPlusBinding.inflate(inflater, container, false)
    }

    /**
     * Handles onViewCreated action.
     *
     * @param view The view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system, the page takes its placement keys back from its arguments
        arguments?.let {
            placementKey = it.getString(ARG_PLACEMENT_KEY, placementKey)
            placementKeyAlt = it.getString(ARG_PLACEMENT_KEY_ALT, placementKeyAlt)
        }
        // The omitted options keep the loader's defaults.
        AdLoader.instance.loadSized(
            placementKey,
            HostFactory.create((binding as UnlockRedPackPlusBinding).topContainer),
            viewLifecycleOwner, SingleMediaAdView(), onResult = TopAdStatusObserver(this)
        )
        AdLoader.instance.loadSized(
            placementKeyAlt,
            HostFactory.create((binding as UnlockRedPackPlusBinding).bottomContainer),
            viewLifecycleOwner, onResult = FlowBackgroundConsumer(this)
        )
        (binding as UnlockRedPackPlusBinding).closeImage.setDebouncedClickAction(CloseButtonClickListener(this))
    }

    companion object {
        private const val ARG_PLACEMENT_KEY = "placement_key"
        private const val ARG_PLACEMENT_KEY_ALT = "placement_key_alt"

        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 44)
        }

        /**
         * Handles finishHostActivity action.
         *
         * @param fragment The target fragment.
         */
        /** A page showing the ad of [placementKey] on top and of [placementKeyAlt] below, reporting to the observers. */
        @JvmStatic
        fun newInstance(
            placementKey: String,
            placementKeyAlt: String,
            topStatusObserver: Consumer<AdStatus>,
            bottomStatusObserver: Consumer<AdStatus>
        ): UnlockRedPackPlusFragment {
            return UnlockRedPackPlusFragment().also {
                it.arguments = Bundle().apply {
                    putString(ARG_PLACEMENT_KEY, placementKey)
                    putString(ARG_PLACEMENT_KEY_ALT, placementKeyAlt)
                }
                it.placementKey = placementKey
                it.placementKeyAlt = placementKeyAlt
                it.topStatusObserver = topStatusObserver
                it.bottomStatusObserver = bottomStatusObserver
            }
        }

        @JvmStatic
        fun finishHostActivity(fragment: UnlockRedPackPlusFragment) {
            fragment.activity?.finish()
        }
    }

    /**
     * Default top status observer that ignores the status.
     */
    object NoopAdStatusConsumerA : Consumer<AdStatus> {

        /**
         * Ignores the status.
         *
         * @param value The value.
         */
        override fun accept(value: AdStatus) {
        }
    }

    /**
     * Default second status observer that ignores the status.
     */
    object NoopAdStatusConsumerB : Consumer<AdStatus> {

        /**
         * Ignores the status.
         *
         * @param value The value.
         */
        override fun accept(value: AdStatus) {
        }
    }

}

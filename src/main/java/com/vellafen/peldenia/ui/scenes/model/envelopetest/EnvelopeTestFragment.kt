/*
 * Drives the delay test page through the three LottieFragment stages. The start stage loads the
 * host list and starts the pulsing icon, the task view and the opening animation. The work stage
 * turns each host into a named step that times a socket connection. The end stage hands the ranked
 * hosts to the envelope scene. The list is kept in pages between stages, so the stages must run in
 * this order. The chain's outcome is forwarded to callback.
 */
package com.vellafen.peldenia.ui.scenes.model.envelopetest

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import app.clean.process.FragmentSwitcher
import app.config.model.UpdateManager
import app.envelope.test.observer.EnvelopeAnimationListener
import app.envelope.test.observer.EnvelopeVisibilityObserver
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.RankedItem
import app.scene.wifi.EnvelopeScene
import app.task.view.TaskFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import com.google.gson.Gson
import com.vellafen.peldenia.ui.LottieFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/**
 * The network delay test (scene 19): one step a host, each timing a connection to the host (its port,
 * else 80); the hosts, ranked by delay, go to the scene for its result page. The hosts come from the
 * online config (parameter [HOSTS_KEY], a JSON list of {"name", "host"}).
 */
class EnvelopeTestFragment : LottieFragment<AdLoadingViewModel2, ScenesFragmentEnvelopeTestBinding>() {

    /** The hosts under test; [isActive] once their steps run. */
    class HostPages(val items: MutableList<RankedItem>) {
        var isActive = false
    }

    class DelayHost(val name: String, val host: String)

    /** Hears whether the test ran to its end. */
    var callback: Consumer<Boolean>? = null

    /**
     * Null until onBindData. The later stages dereference it with !!, relying on LottieFragment to
     * run them only after the start stage reports true.
     */
    var pages: HostPages? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_envelope_test

    /**
     * Scoped to the activity, so this page shares the view model and its scene entity with
     * anything else in the activity that asks for AdLoadingViewModel2.
     */
    override fun getViewModel(): AdLoadingViewModel2 =
        ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java)

    override fun initView() {
        mBinding.toolbar.title = mModel.getSceneEntity().name
        // With the navigation icon removed, the toolbar shows no back arrow.
        mBinding.toolbar.navigationIcon = null
        mModel.expandState.observe(viewLifecycleOwner, EnvelopeVisibilityObserver(this))
    }

    override fun onBindData(notifier: Consumer<Boolean>) {
        pages = HostPages(loadHosts())
        mBinding.envelopeIcon.startAnimation(
            ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                setAnimationListener(EnvelopeAnimationListener(this@EnvelopeTestFragment))
            }
        )
        FragmentSwitcher.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        // The start animation decides when the work stage begins, through notifier.
        mModel.playStartAnim(mBinding.lottie, notifier)
    }

    override fun observeData(notifier: Consumer<Boolean>) {
        mModel.playLoopAnim(mBinding.lottie, notifier)
        // One step per host, titled with the host's title, in list order.
        val steps = pages!!.items.map { item -> NamedSuspendBlock(item.title) { measure(item) } }
        // The callback fires as steps finish, with the total and the finished index. Only the last
        // index, count - 1, starts the end animation. Example: with 4 hosts, indexes 0 to 2 do
        // nothing and index 3 plays the end animation.
        mModel.runTask(ItemGroup(mModel.getSceneEntity().name, "", steps)) { count, index, _ ->
            if (index >= count - 1) mModel.playEndAnim(mBinding.lottie, notifier)
        }
    }

    override fun bindContent(notifier: Consumer<Boolean>) {
        mBinding.envelopeIcon.clearAnimation()
        (mModel.getSceneLanding() as? EnvelopeScene)?.items = pages!!.items
        mModel.playContentAnim(mBinding.lottie, notifier)
    }

    /**
     * The outcome is true only when all three stages reported true.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        callback?.accept(visible)
    }

    private fun loadHosts(): MutableList<RankedItem> {
        val hosts = try {
            // Gson returns null for a missing config string and throws on malformed JSON. Both
            // cases end as an empty host list.
            Gson().fromJson(UpdateManager.getConfig(HOSTS_KEY), Array<DelayHost>::class.java)
        } catch (e: Exception) {
            null
        }
        // Every host starts at rank -1, the same value a failed measurement leaves, until its step
        // has run.
        return hosts.orEmpty().map { RankedItem(R.drawable.scenes_icon_host_delay, it.name, it.host, -1) }.toMutableList()
    }

    /** Times a connection to [item]'s host: its rank is the delay in milliseconds, -1 when it can't be reached. */
    private suspend fun measure(item: RankedItem): Boolean {
        // The blocking connect runs on the IO dispatcher, so it stays off the thread that runs the
        // step.
        item.rank = withContext(Dispatchers.IO) {
            try {
                val uri = URI("tcp://" + item.label)
                // The start time is taken before InetSocketAddress resolves the name, so the delay
                // includes the name lookup as well as the connect.
                val start = System.currentTimeMillis()
                // connect gives up after TIMEOUT_MS. A timeout, a refused connection, an
                // unparsable label or a failed lookup all end in the catch as -1, and use closes
                // the socket on every path.
                Socket().use { it.connect(InetSocketAddress(uri.host, if (uri.port != -1) uri.port else 80), TIMEOUT_MS) }
                (System.currentTimeMillis() - start).toInt()
            } catch (e: Exception) {
                -1
            }
        }
        item.revision = 2
        // Always true: an unreachable host shows only as rank -1 and doesn't fail its step.
        return true
    }

    companion object {
        const val HOSTS_KEY = "envelope_hosts"
        /**
         * Connect timeout per host, so one step lasts at most about three seconds plus the name
         * lookup.
         */
        private const val TIMEOUT_MS = 3000

        @JvmStatic
        fun binding(fragment: EnvelopeTestFragment): ScenesFragmentEnvelopeTestBinding = fragment.mBinding
    }
}

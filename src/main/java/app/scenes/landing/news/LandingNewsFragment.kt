/*
 * Shows a landing screen built from two child fragments, one in the scene container and one in the
 * landing container, both using one landing style that is fixed when the fragment is constructed.
 * The view model comes from the activity, so initView and reportEvent both read the same
 * scene-landing data. Leaving the screen by toolbar navigation or by system back reports an event
 * from that data, routes elsewhere through ARouter, then finishes the activity.
 */
package app.scenes.landing.news

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.debug.cache.AppProxy
import app.core.scenes.R
import app.junk.databinding.FragmentLandingNewsBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.common.core.util.res.ColorResolver
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlin.random.Random
import strings.lookup.EncodedStringLookup

class LandingNewsFragment : BaseFragment() {

    // One of the enabled landing styles, picked at random
    val landingStyle: ScenesLandingStyle

    /**
     * Runs at construction, before any view exists, so the style stays the same for the fragment's
     * lifetime. For example, with speed and clean enabled and the proxy started, SPEED and CLEAN
     * each have an equal chance. An empty candidate list falls back to DEFAULT.
     */
    init {
        val list = ArrayList<ScenesLandingStyle>()
        val scenesManager = ScenesManager
        if (scenesManager.getInstance().isSpeedLandingEnabled()) {
            list.add(ScenesLandingStyle.SPEED)
        }
        if (scenesManager.getInstance().isCleanLandingEnabled()) {
            list.add(ScenesLandingStyle.CLEAN)
        }
        // NEWS is a candidate only while the proxy has not started.
        if (!AppProxy.isStarted()) {
            list.add(ScenesLandingStyle.NEWS)
        }
        landingStyle = list.randomOrNull(Random.Default) ?: ScenesLandingStyle.DEFAULT
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_news
    }

    override fun getViewModel(): EventViewModel {
        // Scoping to requireActivity() returns the view-model instance held by the activity, not
        // one owned by this fragment.
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java)
    }

    override fun initView() {
        val activity = getActivity()
        if (activity != null) {
            // The callback is added without a lifecycle owner, so it stays registered with the
            // activity's dispatcher until it is removed.
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.addCallback(BackPressCallback())
            }
        }
        val anchorView = (mBinding as FragmentLandingNewsBinding).titleBar.statusBar

        anchorView.setBackgroundResource(ColorResolver.getColorByLcAndVariant(requireContext()))
        (mBinding as FragmentLandingNewsBinding).titleBar.toolbar.setTitle((mModel as AdLoadingViewModel2).getConfigNew().lcName)
        (mBinding as FragmentLandingNewsBinding).titleBar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LandingNewsFragment.Companion.reportEvent(this@LandingNewsFragment)
                // Navigation happens before finish(), so the new destination opens while this
                // activity closes.
                ARouter.getInstance().build(EncodedStringLookup.lookup(byteArrayOf(), 51)).navigation()
                requireActivity().finish()
            }
        })
        (mModel as AdLoadingViewModel2).getSceneLanding().showSceneFragment(requireActivity(), (mBinding as FragmentLandingNewsBinding).sceneContainer, landingStyle)
        (mModel as AdLoadingViewModel2).getSceneLanding().showLandingFragment(requireActivity(), (mBinding as FragmentLandingNewsBinding).landingContainer, landingStyle)
    }

    /**
     * Passing true enables the callback from the start, so it takes every back press while
     * registered. It follows the toolbar path but with a different route lookup.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            LandingNewsFragment.Companion.reportEvent(this@LandingNewsFragment)
            ARouter.getInstance().build(EncodedStringLookup.lookup(byteArrayOf(), 179)).navigation()
            requireActivity().finish()
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Runs once when the companion is first initialized, and the decoded result is
            // discarded.
            ByteStringDecoder.decode(byteArrayOf(), 238)
        }

        @JvmStatic
        fun reportEvent(landingNewsFragment: LandingNewsFragment) {
            val sceneLanding = (landingNewsFragment.mModel as AdLoadingViewModel2).getSceneLanding()
            val sceneInfo = sceneLanding.getSceneInfo()
            val hashMap: MutableMap<String, String> = HashMap()
            var str = ""
            // Adds each scene name followed by a plus sign. For example, names A and B give
            // "A+B+", and no ids leaves str at its starting value.
            for (id in sceneLanding.sceneIds) {
                val sceneName = sceneLanding.getSceneName(id)
                val sb = StringBuilder()
                sb.append(str)
                sb.append(sceneName)
                sb.append('+')
                str = sb.toString()
            }
            // Only codes 201 and 202 add an extra entry. Code 201 stores the joined names and code
            // 202 stores a fixed decoded value, while any other code adds neither.
            when (sceneLanding.landingCode) {
                201 -> {
                    hashMap[ByteStringDecoder.decode(byteArrayOf(), 241)] = str
                }
                202 -> {
                    hashMap[ByteStringDecoder.decode(byteArrayOf(), 1)] = ByteStringDecoder.decode(byteArrayOf(), 120)
                }
            }
            // These two entries are always written after the when, so they replace any earlier
            // entry that has the same key.
            hashMap[ByteStringDecoder.decode(byteArrayOf(), 228)] = sceneInfo.sceneName
            hashMap[ByteStringDecoder.decode(byteArrayOf(), 197)] = ByteStringDecoder.decode(byteArrayOf(), 62)
            // The map is sent as the parameters of a single event whose name comes from the
            // lookup.
            EventDispatcher.onEventWithParams(EncodedStringLookup.lookup(byteArrayOf(), 61), hashMap)
        }
    }
}

/*
 * Embeds a child fragment in the news content area, and when one is created, sends a tracking
 * event that carries the current scene's name. Creation goes through ContainerFragment's instance,
 * imported as LandingVideoFragmentFactory, and display goes through FragmentSwitcher's instance,
 * imported as LandingVideoFragment. The view model is shared at activity scope.
 */
package landing.content

import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.ui.base3.BaseFragment
import app.ui.container.ContainerFragment as LandingVideoFragmentFactory
import app.clean.process.FragmentSwitcher as LandingVideoFragment
import app.main.scenes.R
import app.main.scenes.databinding.SceneContentNewsBinding
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory

class LandingNewsFragment : BaseFragment<SceneContentNewsBinding, AdLoadingViewModel>(){

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news
    }


    override fun getViewModel(): AdLoadingViewModel {
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel::class.java)
    }

    override fun initView() {
        val fragment = LandingVideoFragmentFactory.instance().createFragment(
            0,
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 172)
        )
        // If the factory returns null, nothing is shown and no event is sent.
        if (fragment != null) {
            // childFragmentManager ties the embedded fragment to this fragment's lifecycle and
            // places it into the landing_content_news container.
            LandingVideoFragment.instance.showFragment(
                childFragmentManager,
                fragment,
                R.id.landing_content_news,
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217)
            )

            //场景信息
            val mSceneInfo = mModel.currentLanding().sceneItem()


            //埋点数据
            val mTrackData = HashMap<String, String>()

            mTrackData[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 159)] =
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 123)
            // Only this entry varies per scene; the other keys and values come from fixed helper
            // calls.
            mTrackData[ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 85)] = mSceneInfo.sceneName
            mTrackData[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 109)] =
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 250)
            //此处处理埋点相关参数
            EventDispatcher.instance.onEventWithParams(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 50),
                mTrackData
            )
        }
    }

    override fun initData() {

    }
}

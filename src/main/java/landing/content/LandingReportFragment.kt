/*
 * Shows the name of the first landing scene and opens that scene when the name is tapped. The view
 * model comes from the activity's store, so this fragment shares its landing info with other users
 * of that activity. initView reads the scene once, and the click listener captures that snapshot.
 */
package landing.content

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.databinding.ScenesFragmentLandingContentReportBinding
import app.scenes.lib.common.EventReporter
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import app.ui.base3.BaseFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager

class LandingReportFragment : BaseFragment<ScenesFragmentLandingContentReportBinding, AdLoadingViewModel2>() {

    override fun getLayoutId() = R.layout.scenes_fragment_landing_content_report

    /**
     * Scoped to requireActivity(), so the same AdLoadingViewModel2 instance survives this
     * fragment's view being recreated.
     */
    override fun getViewModel() = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel2::class.java)

    override fun initView() {
        // Only the first scene id is used; a null or empty id list leaves both text and sceneId
        // null.
        val id = mModel.getLandingInfo().getSceneIds()?.firstOrNull()
        val text: String?
        val sceneId: Int?
        if (id != null) {
            sceneId = id
            text = mModel.getLandingInfo().getSceneName(id)
        } else {
            sceneId = null
            text = null
        }
        mBinding.sceneNameTv.text = text
        mBinding.sceneNameTv.setOnClickListener {
            // 场景 19 点击时额外记录一次事件
            if (sceneId == 19) {
                EventReporter.instance.trackAction()

            }
            // With a null sceneId a click does nothing, because the 19 check also fails.
            sceneId?.let { ScenesManager.getInstance().openScene(requireContext(),  it)

            }
        }



    }



    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

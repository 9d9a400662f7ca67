/*
 * Shows the ranked items of the current envelope scene as a sorted vertical list. The items appear
 * only if initData has stored them before initView builds the adapter. initData keeps the items
 * only when the activity-scoped AdLoadingViewModel's current scene is an EnvelopeScene. The
 * adapter renders RankedItem rows through a HostDelayAdapter with delays shown.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.BaseViewModel
import app.scenes.core.R
import app.scenes.core.databinding.ScenesFragmentLandingHeaderEnvelopeBinding
import app.parcel.model.RankedItem
import app.scene.wifi.EnvelopeScene
import app.scenes.delay.ui.HostDelayAdapter
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory

/**
 * 落地页红包头部，展示排序后的条目列表
 */
class LandingEnvelopeFragment : BaseFragment() {

  private var envelopeItems: List<RankedItem>? = null

  override fun getLayoutId() = R.layout.scenes_fragment_landing_header_envelope

  /**
   * The provider is scoped to the activity, so this fragment shares one AdLoadingViewModel with
   * the activity's other users of the same class.
   */
  override fun getViewModel(): BaseViewModel =
    ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel::class.java)

  override fun initData() {
    val broad = (mModel as AdLoadingViewModel).currentScene()
    // Any other scene type leaves envelopeItems null, so the list stays empty.
    if (broad is EnvelopeScene) {
      envelopeItems = broad.items
    }
  }

  override fun initView() {
    registerAdapter()
  }

  private fun registerAdapter() {
    val binding = mBinding as ScenesFragmentLandingHeaderEnvelopeBinding
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    // RecyclerView的适配器,通过懒加载来进行初始化
    val adapter by lazy {
      ItemAdapter().apply {
        register(RankedItem::class, HostDelayAdapter().apply {
          showDelay = true
        })
      }
    }
    binding.recyclerView.adapter = adapter
    // Null or empty items leave the adapter without data. Otherwise a mutable copy is sorted by
    // RankedItem's natural ordering, so the scene's own list is not reordered.
    envelopeItems?.takeIf { it.isNotEmpty() }?.let { items ->
      adapter.setData(items.toMutableList().apply { sort() })
    }
    adapter.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

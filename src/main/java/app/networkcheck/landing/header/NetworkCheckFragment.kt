/*
 * Runs a network-check page that plays start, run and end animations and lists checked items. The
 * scene model from getViewModel drives the animations and the toolbar title. networkViewModel
 * supplies the connection info and the item list. When connection info arrives, the connected name
 * is shown, the run animation plays and a check starts whose callback reports true. A missing
 * connection shows a toast and reports false. Animation-state results reach the caller through
 * resultConsumer, which show sets.
 */
package app.networkcheck.landing.header

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.process.FragmentSwitcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.span.SpanBuilder
import app.protect.call.bridge.HiddenCalls
import strings.cipher.StringCipher
import app.device.TextStyleUtils
import app.ui.ToastUtils
import androidx.core.util.Consumer
import app.scenes.lib.R
import app.ui.transition.StringPair as CheckItem
import app.scenes.lib.databinding.ScenesFragmentNetworkCheckBinding
import app.scenes.delay.ui.WifiDeviceAdapter2 as CheckItemBinder
import com.app.peldenia.ui.scenes.AdLoadingViewModel2 as NetworkSceneViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory as SceneViewModelFactory
import app.adapter.ItemAdapter as MultiTypeAdapter
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.ui.LottieFragment
import codec.text.TextDecoder

class NetworkCheckFragment : LottieFragment<NetworkSceneViewModel, ScenesFragmentNetworkCheckBinding>() {

  companion object {
    init {
      TextDecoder.decode(byteArrayOf(), 168)
    }

    /** Shows the page in [root]; [consumer] gets its result. */
    fun show(activity: FragmentActivity, root: ViewGroup, consumer: Consumer<Boolean>) =
      FragmentSwitcher.showFragment(activity.supportFragmentManager, NetworkCheckFragment().apply { resultConsumer = consumer }, root.id, "")
  }

  // The model and binding under the names that the ad-state observer reads.
  fun viewModel() = networkViewModel
  val binding get() = mBinding

  /**
   * Set by show before the fragment is added; while it is null, results from onVisibilityChanged
   * are dropped.
   */
  var resultConsumer: Consumer<Boolean>? = null

  /**
   * Scoped to the activity, so other fragments in the same activity that use this class get the
   * same instance; first access needs the fragment attached, since requireActivity throws
   * otherwise.
   */
  val networkViewModel: NetworkCheckViewModel by lazy {
    ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
  }

  /**
   * Built once on first use; only CheckItem is registered, so every entry in the devices list must
   * be of that type.
   */
  val adapter: MultiTypeAdapter by lazy {
    MultiTypeAdapter().apply {
      register(CheckItem::class, CheckItemBinder())
    }
  }

  override fun onBindData(consumer: Consumer<Boolean>) {
    mModel.playStartAnimation(mBinding.lottieView, consumer)
  }

  override fun getLayoutId(): Int = R.layout.scenes_fragment_network_check

  override fun getViewModel(): NetworkSceneViewModel =
    ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(NetworkSceneViewModel::class.java)

  override fun initData() {
    super.initData()
  }

  override fun initObserver() {
    super.initObserver()
    // Each update replaces all items and scrolls to the last one, so a list of 5 items scrolls to
    // position 4.
    networkViewModel.devices.observe(viewLifecycleOwner) { list ->
      if (HiddenCalls.callOnView(byteArrayOf(), 103, mBinding.recyclerView) == null) {
        mBinding.recyclerView.adapter = adapter
      }
      val size = list.size
      val builder = StringBuilder()
      // The count is appended to an empty builder, and in the resulting text the count's digits
      // are coloured: a size of 12 colours "12".
      HiddenCalls.appendToBuilder(byteArrayOf(), 52, builder, size)
      val text = HiddenCalls.builderToString(byteArrayOf(), 173, builder)
      mBinding.tvCheckAllNumber.text = TextStyleUtils.colorKeywords(
        text, arrayOf(size.toString()), Color.parseColor(TextDecoder.decode(byteArrayOf(), 10))
      )
      adapter.items = list
      adapter.notifyDataSetChanged()
      mBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }
  }

  override fun initView() {
    val tip = SpanBuilder.highlight(
      TextDecoder.decode(byteArrayOf(), 125),
      arrayOf(TextDecoder.decode(byteArrayOf(), 244)),
      Color.parseColor(StringCipher.decrypt(byteArrayOf(), 189))
    )
    mBinding.inRlCheckInfo.tvDesc.text = tip
    // Animation state changes are passed straight on to the caller through onVisibilityChanged.
    mModel.animationState.observe(this) { onVisibilityChanged(it) }
    mBinding.includeToolbar.flRoot.setBackgroundResource(android.R.color.transparent)
    val toolbar = mBinding.includeToolbar.toolbar
    toolbar.title = mModel.sceneInfo().title
    toolbar.navigationIcon = null
    mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
  }

  override fun onVisibilityChanged(result: Boolean) {
    resultConsumer?.accept(result)
  }

  override fun observeData(consumer: Consumer<Boolean>) {
    // A null ConnectInfo shows the result's label as a toast and reports false at once; otherwise
    // true is reported only when startCheck's callback runs.
    networkViewModel.connectInfo.observe(viewLifecycleOwner) { result ->
      val connectInfo: ConnectInfo? = result.value
      if (connectInfo != null) {
        val tvConnectedName = mBinding.tvConnectedName
        // The name is built from the view's builder, then a decrypted string, then the SSID.
        tvConnectedName.text = HiddenCalls.builderFromView(byteArrayOf(), 61, tvConnectedName)
          .append(StringCipher.decrypt(byteArrayOf(), 241))
          .append(connectInfo.ssid)
          .toString()
        mModel.playRunAnimation(mBinding.lottieView, consumer)
        networkViewModel.startCheck { consumer.accept(true) }
      } else {
        ToastUtils.show(result.label)
        consumer.accept(false)
      }
    }
  }

  override fun bindContent(consumer: Consumer<Boolean>) {
    // Finishes the sequence by playing the end animation, which is handed the consumer.
    mModel.playEndAnimation(mBinding.lottieView, consumer)
  }

}

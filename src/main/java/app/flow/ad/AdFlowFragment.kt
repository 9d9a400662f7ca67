/*
 * Hosts a single-media ad in a fragment and leaves the surrounding flow when the ad ends or is
 * closed. create stores the load key in both arguments and pageKey; onViewCreated restores it,
 * starts the load, and hands each loader status first to statusCallback, then checks its ordinal
 * to decide whether finishFlow runs.
 */
package app.flow.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.load.impl.AdLoader
import ad.template.render.SingleMediaAdView
import androidx.core.util.Consumer
import app.ad.ui.AdBinding
import app.ui.host.HostFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.ui.base.fragment.ad.BaseAdFragment
import com.foundation.base.app.ui.activity.RouteRequest

internal class AdFlowFragment : BaseAdFragment<AdBinding>() {

    // 广告加载使用的标识
    var pageKey: String = ""

    // 状态回调
    var statusCallback: Consumer<AdStatus> = NoOpStatusConsumer

    /**
     * Inflated with attachToParent false because the fragment attaches the returned view itself;
     * the close listener keeps this fragment and reads statusCallback only at click time.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdBinding {
        return AdBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.closeButton.setOnClickListener(CloseClickListener(this))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          // 重建后标识从 arguments 恢复
          arguments?.getString(ARG_PAGE_KEY)?.let { pageKey = it }
          AdLoader.instance
              .loadSized(
              pageKey,
              // 主布局容器，用于展示广告视图
              HostFactory.create(binding.container),
              // 生命周期持有者
              viewLifecycleOwner,
              // 用于渲染广告内容的模板
              SingleMediaAdView(),
          ) {
              // Reporting comes first, so ordinals 4, 6 and 7 reach the callback before the flow
              // ends; any other ordinal is only reported.
              statusCallback.accept(it.status)

              // 处理广告流程状态（按 AdStatus 的序号判断）
              when (it.status.ordinal) {

                  // 广告流程结束
                  4, 6, 7 -> {
                      // 结束流程
                      finishFlow(this)
                  }

                  else -> {}
              }
          }
    }

    override fun onDestroyView() {
        // 清理资源
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PAGE_KEY = "page_key"

        fun create(key: String, callback: Consumer<AdStatus>): AdFlowFragment {
            return AdFlowFragment().apply {
                val args = Bundle()
                args.putString(ARG_PAGE_KEY, key)
                arguments = args
                // 设置广告加载使用的标识
                this.pageKey = key
                // 设置状态回调
                this.statusCallback = callback
            }
        }

        /**
         * Uses exitFlow when the activity implements RouteRequest, otherwise finishes the
         * activity; with no activity attached nothing happens.
         */
        fun finishFlow(fragment: AdFlowFragment) {
            (fragment.activity as? RouteRequest)?.also {
                it.exitFlow()
            } ?: fragment.activity?.finish()

        }

    }

    object NoOpStatusConsumer : Consumer<AdStatus> {
        override fun accept(p0: AdStatus) = Unit
    }
}

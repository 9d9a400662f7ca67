/*
 * Shows a routed web page in a web view, driven by a view model scoped to the hosting activity.
 * Once the activity exists, it reads route parameters from a scene lookup, copies them into its
 * fields and may fetch an interrupt server through ARouter. It then asks that server for an
 * interrupt page, configures the web view and loads the URL. Back presses go to the view model
 * first, and the hosting page closes only when the view model reports nothing handled.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.ui.base.fragment.ad.BaseAdFragment
import com.foundation.base.app.ui.activity.RouteRequest
import com.foundation.base.app.ui.scene.SceneFormatter
import app.core.log.AppLogger
import app.web.client.ArouterNavigator
import app.web.client.WebPageController
import app.ui.module.pipe.databinding.LayoutWebBinding as WebBinding
import com.support.core.data.store.lookup.AnimationFactory
import app.text.ByteCipher
import kotlinx.coroutines.launch

@Route(path = "/pipe/sense/web")
class WebFragment : BaseAdFragment<WebBinding>() {

    /**
     * These four fields keep their defaults unless route parameters are found.
     */
    private var pageUrl: String = ""
    private var pageTitle: String = ""
    private var pageId: String? = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 197)
    private var keepAlive: Boolean = false

    /**
     * Public field, so it can be set from outside; the ARouter lookup below only replaces it when
     * that lookup returns a server.
     */
    @JvmField
    var interruptServer: WebViewInterruptServer? = null

    /**
     * Scoped to the activity, so any fragment in the same activity that uses this provider gets
     * the same instance.
     */
    private val viewModel: WebPageController by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageController::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebBinding {
        return WebBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null lookup skips all setup and loads nothing; a non-null value of another type makes
        // the cast throw.
        val navParams = AnimationFactory.findValue(
            SceneFormatter.getInstance(),
            ByteCipher.decode(byteArrayOf(), 15)
        ) as ArouterNavigator.RouteParams?
        navParams?.let { params ->
            pageUrl = params.path
            pageTitle = params.tag
            pageId = params.name
            keepAlive = params.enabled
            // Only replace the server when the route resolves to one
            (ARouter.getInstance()
                .build(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217))
                .navigation() as? WebViewInterruptServer)?.let { interruptServer = it }

            binding.setViewModel(viewModel)

            // Guarantees a non-empty id so the `!!` below cannot throw.
            if (pageId.isNullOrEmpty()) {
                pageId = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 12)
            }

            // Null when there is no server, in which case the web view is configured without a
            // page and `openPage` is skipped.
            val interruptPage = interruptServer?.loadInterruptPage(pageId!!)

            viewModel.configureWebView(
                binding.webView,
                pageTitle,
                interruptPage,
                keepAlive,
            )

            interruptPage?.openPage(
                requireActivity(),
                requireActivity(),
                binding.webView
            )

            viewModel.postUrl(pageUrl)

            binding.reloadButton.setOnClickListener {
                viewModel.loadInitialUrl(binding.webView)
            }

            // Loading happens last, after the web view is configured and the URL is posted to the
            // view model.
            binding.webView.loadUrl(pageUrl)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown errors are swallowed so destroying the view never crashes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val invoked = viewModel.handleBackNavigation(binding.webView)
            // False means the view model did not consume the press.
            if(!invoked) {
                // No web history left: stop intercepting and let the hosting page close
                isEnabled = false
                AppLogger.logEvent(ByteCipher.decode(byteArrayOf(), 128))
                (activity as? RouteRequest)?.let { page ->
                    page.lifecycleScope.launch {
                        page.closePage()
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0

    }

}

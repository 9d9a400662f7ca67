/*
 * Turns each Resource state into changes on the feed screen. On success it gives the data to the
 * list adapter and stops the refresh spinner. On loading it shows the spinner only while the list
 * is still empty. On error it stops the spinner, and when nothing is on screen it attaches the
 * error view and loads an ad into that view's ad container with a randomly picked template. The
 * success and error paths also write a line through ConfigKeys. The code expects
 * fragmentHost.binding to be a LoadingBinding.
 */
package app.ad.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ad.ui.databinding.NewsFeedBinding as LoadingBinding
import app.feed.navigation.LogConsumer as DefaultAdCallback
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import ads.template.view.ImageTextTemplateView
import ads.template.view.MediaTemplateView
import ads.template.view.TemplateConstants
import ad.load.impl.AdLoader
import app.ui.host.HostFactory
import app.config.model.ConfigKeys
import app.adapter.ItemAdapter as PageListAdapter
import app.result.Resource

/**
 * 状态观察者
 * 负责观察页面数据状态变化，并更新 UI 组件（加载动画、错误重试视图、广告加载）。
 */
class PageStateObserver<T>
    (
    private val fragmentHost: FragmentHost,
    private val pageAdapter: PageListAdapter
) : Observer<Any>
{

    override fun onChanged(value: Any)
    {
        // The observer is registered for Any, so the value is cast here, and any value that is not
        // a Resource fails the cast.
        val resource = value as Resource<T>

        val binding = fragmentHost.binding as LoadingBinding
        val refreshLayout = binding.refreshLayout

        if (resource.isSuccess())
        {
            // The data is cast to List<PageModel> whatever T is, so T must stand for that list
            // type.
            pageAdapter.setData(resource.data as List<PageModel>)
            refreshLayout.setRefreshing(false)
            val messageBytes = byteArrayOf()
            for (i in 14 downTo 1)
            {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (messageBytes[0].toInt() xor 157).toByte()
            ConfigKeys.instance.getKeyAHandleInstance().log(String(messageBytes, Charsets.UTF_8))
        }
        else if (resource.isLoading())
        {
            // Only an empty list shows the spinner. A reload over items already on screen keeps
            // them visible and shows no spinner.
            if (pageAdapter.itemCount == 0)
            {
                refreshLayout.setRefreshing(true)
            }
        }
        else if (resource.isError())
        {
            refreshLayout.setRefreshing(false)
            // The error view and the ad appear only when no items are shown. If earlier data is on
            // screen it stays, and only the spinner stops.
            if (pageAdapter.itemCount == 0)
            {
                refreshLayout.setupButtons()
                refreshLayout.addView(refreshLayout.errorView.rootView)

                val host = fragmentHost
                val root: View = refreshLayout.errorView.rootView
                val adContainer = root.findViewById<FrameLayout>(ViewIds.ad_container)
                if (adContainer != null)
                {
                    // The container is cleared first, so a repeated error does not leave an older
                    // ad next to the new one.
                    adContainer.removeAllViews()

                    val loader = AdLoader.instance
                    val codeBytes = byteArrayOf()
                    for (i in 11 downTo 1)
                    {
                        codeBytes[i] = (codeBytes[i].toInt() xor codeBytes[i - 1].toInt()).toByte()
                    }
                    codeBytes[0] = (codeBytes[0].toInt() xor 77).toByte()
                    val code = String(codeBytes, Charsets.UTF_8)

                    val w = HostFactory.create(adContainer)
                    val lo = host.viewLifecycleOwner

                    val templates = TemplateConstants.values
                    // Math.random() returns a value in [0, 1), so the index falls in 0 until
                    // templates.size. For example, with four entries a draw of 0.8 gives 3.2,
                    // which truncates to index 3.
                    val randomIndex = (Math.random() * templates.size).toInt()
                    val type = templates[randomIndex]

                    // Only the template value 3 picks the image-and-text view. Every other value
                    // uses the media view.
                    val template = when (type)
                    {
                        3 -> ImageTextTemplateView()
                        else -> MediaTemplateView()
                    }
                    // The sized load gets the container host, the fragment's view lifecycle owner
                    // and the chosen template, and it reports its result to DefaultAdCallback.
                    loader.loadSized(code, w, lo, template, onResult = DefaultAdCallback)
                }
            }
            val messageBytes = byteArrayOf()
            for (i in 23 downTo 1)
            {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
            ConfigKeys.instance.getKeyAHandleInstance().log(String(messageBytes, Charsets.UTF_8))
        }
    }

}

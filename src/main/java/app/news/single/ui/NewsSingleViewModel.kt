/*
 * Supplies widget parameters for the news SDK and logs its callbacks. createNewsParams obtains a
 * DPWidgetNewsParams, allows the detail page lock and attaches the shared listener. Each of the
 * listener's overrides calls the base handler first and then writes one info log line for its
 * event.
 */
package app.news.single.ui

import api.base.ApiViewModel
import app.log.Logger
import app.ui.container.DefaultTitleProvider
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

class NewsSingleViewModel : ApiViewModel() {

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 201)
        }
    }



    fun createNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true);
        params.listener(listener)
        return params
    }



    /**
     * There is one NewsListener per view model, so every params object built by createNewsParams
     * reports to this same instance.
     */
    val listener = NewsListener()
    /**
     * The class is nested rather than inner, so it holds no reference to the view model and only
     * logs. Apart from passing the event maps on to super, it ignores them.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            // A refresh finish carries no map, so only the fixed tag and message are logged.
            Logger.info(DefaultTitleProvider, ByteStringDecoder.decode(byteArrayOf(), 8), ByteStringDecoder.decode(byteArrayOf(), 4))
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            Logger.info(DefaultTitleProvider, EncodedStringLookup.decode(byteArrayOf(), 252), ByteStringDecoder.decode(byteArrayOf(),25))
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            Logger.info(DefaultTitleProvider, EncodedStringLookup.decode(byteArrayOf(), 174), EncodedStringLookup.decode(byteArrayOf(), 209))
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            Logger.info(DefaultTitleProvider, EncodedStringLookup.decode(byteArrayOf(), 86), EncodedStringLookup.decode(byteArrayOf(),2))
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            Logger.info(DefaultTitleProvider, EncodedStringLookup.decode(byteArrayOf(), 104), EncodedStringLookup.decode(byteArrayOf(),165))
        }
    }

}

package app.event.tj

import android.content.Context
import app.analytics.core.api.EventListener
import app.props.info.DeviceInfo
import app.base.core.di.component.holder.AppComponentHolder
import com.vimedia.tj.TJManager
import support.util.lazy.factory.LazyFactory

class TjEventReporter : EventListener {
    // Application context, taken from the base app component on first use
    @JvmField
    val contextLazy = LazyFactory.create { AppComponentHolder.baseAppComponent.appContext() }

    override fun reportEvent(eventName: String) {
        val eventMap = DeviceInfo.buildInfoMap(false)
        TJManager.getInstance().event(context, eventName, eventMap)
    }

    override fun reportEvent(eventName: String, params: Map<String, String>) {
        // Common info first; caller params override entries with the same key
        val eventMap = DeviceInfo.buildInfoMap(false)
        if (params.isNotEmpty()) {
            eventMap.putAll(params)
        }
        TJManager.getInstance().event(context, eventName, eventMap)
    }

    private val context: Context
        get() = contextLazy.value as Context
}

// Stand-in for the vimedia Kinetic SDK bridge (app.kinetic.api.core.bridge), which is not served: there is no
// SDK service to load configurations from, so initializing answers each configuration load with FAIL through
// the SDK's own config listener. Only the members the app calls.
package app.kinetic.api.core.bridge

import android.app.Application
import app.kinetic.api.core.bridge.listener.ConfigListener
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object KineticManager {

    @Volatile
    private var listener: ConfigListener? = null

    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun setConfigListener(listener: ConfigListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        val current = listener ?: return
        for (type in CFGTYPE.values()) current.onConfigResult(type, CFGCODE.FAIL)
    }
}

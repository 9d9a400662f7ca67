// Stand-in for the vimedia Kinetic SDK bridge (app.kinetic.api.core.bridge), which is not served: told the
// result of each configuration load.
package app.kinetic.api.core.bridge.listener

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

interface ConfigListener {
    fun onConfigResult(cfgType: CFGTYPE?, cfgCode: CFGCODE?)
}

/*
 * Opens the landing for scene id 28 through ARouter. openLanding resolves a route and navigates by
 * a second decoded path only when the target is a Fragment; any other result is logged together
 * with a network-state check. Exceptions are printed and swallowed, the landing record is reset in
 * every case, and the method reports true. Four text fields of the display item are left empty.
 */
package app.scene.wifi

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.permission.request.ArouterNavigator
import app.cache.scene.SceneCache
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.SceneItem
import codec.text.StringCodec
import app.device.LogUtils
import o00ooo.oo0OoOOO.o0oooo

open class ScenePageNavigator : BaseSceneLanding() {

    companion object {
        init {
            // The decoded value is not used.
            StringCodec.decode(byteArrayOf(), 95)
        }
    }

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            28,
            o0oooo.oOOoOo00(byteArrayOf(), 138),
            o0oooo.oOOoOo00(byteArrayOf(), 181),
            o0oooo.oOOoOo00(byteArrayOf(), 203),
            "",
            "",
            "",
            "",
            StringCodec.decode(byteArrayOf(), 126)
        )
    }

    override fun openLanding(context: Context): Boolean {
        try {
            // navigation() called without a context returns the route target, and the type check
            // below decides which branch runs.
            val destination = ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 144)).navigation()
            if (destination is Fragment) {
                ArouterNavigator.navigate(context, StringCodec.decode(byteArrayOf(), 82))
            } else {
                reportNavigationFailure(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after either branch and also after a caught exception.
        resetLandingRecord()

        return true
    }

    fun reportNavigationFailure(context: Context) {
        // The logged message is decoded text joined with the Boolean from isEnabled(context).
        val result = SceneCache.getInstance().createNetworkState().isEnabled(context)
        LogUtils.logError(StringCodec.decode(byteArrayOf(), 200), o0oooo.oOOoOo00(byteArrayOf(), 217) + result)
    }
}

/*
 * Provides an always-open landing scene: openLanding asks the scene cache's checker, logs the
 * outcome, resets the landing record and returns true, while newSceneInfo builds a SceneItem with
 * id 29 from decoded strings.
 */
package app.scene.wifi

import android.content.Context
import app.cache.scene.SceneCache
import app.device.LogUtils
import app.guard.text.base.codec.ByteStringCodec
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import codec.text.StringCodec

open class SimpleScene:BaseSceneLanding() {
    companion object{
        private val TAG=StringCodec.decode(byteArrayOf(), 147)
    }

    override fun openLanding(context: Context):Boolean {
        val hasUsageAccessPermission = SceneCache.getInstance().getChecker().check(context)
        // The check result only reaches this log; the reset and the true return happen whatever it
        // is.
        LogUtils.logError(StringCodec.decode(byteArrayOf(), 46),"${StringCodec.decode(byteArrayOf(), 208)}$hasUsageAccessPermission")
        resetLandingRecord()
        return true
    }

    override fun newSceneInfo()=SceneItem(
        id = 29,
        ByteStringCodec.decode(byteArrayOf(), 101),
        StringCodec.decode(byteArrayOf(), 236),
        ByteStringCodec.decode(byteArrayOf(), 124),
        "",
        "",
        "",
        "",
        StringCodec.decode(byteArrayOf(), 208)
    )

}

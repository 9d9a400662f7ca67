/*
 * Defines item 17 as an open subclass of QQCacheCleanScenes that overrides only its SceneItem and
 * the way its landing opens.
 */
package app.scene.wifi

import android.content.Context
import lib.strings.StringDecoder
import app.parcel.model.SceneItem
import app.permission.request.ArouterNavigator
import o00ooo.oo0OoOOO.o0oooo

open class WifiSceneInitializer : QQCacheCleanScenes() {

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            17,
            decode = StringDecoder.decode(byteArrayOf(), 200),
            desc = StringDecoder.decode(byteArrayOf(), 164),
            btnTxt = StringDecoder.decode(byteArrayOf(), 11),
            iconName = "",
            iconResName = o0oooo.oOOoOo00(byteArrayOf(), 233),
            headCardColorRes = o0oooo.oOOoOo00(byteArrayOf(), 36),
            functionButtonBackGroundRes = o0oooo.oOOoOo00(byteArrayOf(), 12),
            paramName = o0oooo.oOOoOo00(byteArrayOf(), 38)
        )
    }

    /**
     * Navigates through ArouterNavigator to a decoded route and then calls resetLandingRecord. It
     * returns true in every case because the navigation result is never checked.
     */
    override fun openLanding(act: Context): Boolean {
        ArouterNavigator.navigate(
            act,
            StringDecoder.decode(byteArrayOf(), 22)
        )
        resetLandingRecord()
        return true
    }
}

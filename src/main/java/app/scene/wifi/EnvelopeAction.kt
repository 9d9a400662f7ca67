/*
 * Defines a landing action that asks for storage URI access in a way that depends on the Android
 * version, routes through ARouter to decoded destinations, and describes its scene with a fixed
 * SceneItem. openLanding first issues the permission request, whose callback navigates and clears
 * the landing record when access is granted. It then checks for a persisted URI grant and
 * navigates again depending on that result.
 */
package app.scene.wifi

import android.content.Context
import app.settings.permission.hasPersistedUriPermission
import app.settings.permission.isAndroid11OrLater
import app.settings.permission.requestUriAccess
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.SceneItem
import codec.text.StringCodec
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import lib.strings.StringDecoder

open class EnvelopeAction : BaseSceneLanding() {

    /**
     * Always returns true. The persisted-permission check below runs right after the request call
     * returns, rather than inside its callback.
     */
    override fun openLanding(context: Context): Boolean {
        // Android 11 and later use the URI access request keyed by the scene name, while older
        // versions go through checkPermissionThen.
        if (isAndroid11OrLater()) {
            requestUriAccess(context, getSceneInfo().sceneName) {
                if (it) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 166))
                        .navigation()
                    resetLandingRecord()
                }
            }
        } else {
            checkPermissionThen(context) {
                if (it) {
                    ARouter.getInstance()
                        .build(StringCodec.decode(byteArrayOf(), 150))
                        .navigation()
                    resetLandingRecord()
                }
            }
        }

        if (hasPersistedUriPermission(context)) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 173))
                .navigation()
            resetLandingRecord()
        } else {
            // Without a persisted grant, the scene name is passed as a string extra and the
            // landing record is left as it is.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 250))
                .withString(StringCodec.decode(byteArrayOf(), 17), getSceneInfo().sceneName)
                .navigation()
        }
        return true
    }

    /**
     * Uses scene id 18. The fourth field switches between two decoded values depending on whether
     * ScenesManager reports itself enabled, and two fields are left empty.
     */
    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            18,
            StringDecoder.decode(byteArrayOf(), 85),
            StringCodec.decode(byteArrayOf(), 122),
            if (ScenesManager.getInstance().isEnabled) {
                StringCodec.decode(byteArrayOf(), 78)
            } else {
                StringDecoder.decode(byteArrayOf(), 9)
            },
            "",
            StringDecoder.decode(byteArrayOf(), 25),
            StringCodec.decode(byteArrayOf(), 128),
            "",
            StringDecoder.decode(byteArrayOf(), 67)
        )
    }
}

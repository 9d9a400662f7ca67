/*
 * Defines a landing scene with id 20 whose texts come from encoded lookups, which needs permission
 * and opens by resetting the landing record and then navigating through ARouter to an encoded
 * route.
 */
package app.scene.wifi

import android.content.Context
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import com.alibaba.android.arouter.launcher.ARouter

open class AppManagerScene : BaseSceneLanding() {

    override fun newSceneInfo() = SceneItem(
        20,
        EncodedStringLookup(byteArrayOf(), 243),
        ByteStringDecoder(byteArrayOf(), 118),
        ByteStringDecoder(byteArrayOf(), 74),
        ByteStringDecoder(byteArrayOf(), 175),
        ByteStringDecoder(byteArrayOf(), 169),
        EncodedStringLookup(byteArrayOf(), 41),
        ByteStringDecoder(byteArrayOf(), 194),
        EncodedStringLookup(byteArrayOf(), 45)
    )
    
    override fun openLanding(context: Context): Boolean {
        // Any Exception from the reset or the navigation yields false rather than propagating, so
        // callers see only success or failure.
        return try {
            // The reset runs before navigation, so the record is already cleared even when
            // navigation then fails.
            resetLandingRecord()

            ARouter.getInstance()
                .build(ByteStringDecoder(byteArrayOf(), 29))
                .navigation()
            true
        } catch (e: Exception) {
            false
        }
    }
    
    override fun needsPermission(): Boolean = true
    
    override fun getIconResId(): Int = LandingRes.scenes_app_manager_icon
}

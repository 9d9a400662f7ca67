/*
 * Defines the Wi-Fi hotspot landing scene: a SceneItem with id 15 in the WIFI category, its icon,
 * a connection config and the fragments it shows. Both display methods place a fragment through
 * FragmentSwitcher into the caller-supplied container's id. The permission step shows
 * WifiApFragment, which gets the caller's Consumer to report a Boolean result. The scene step
 * shows WifiApHeaderFragment.
 */
package app.scene.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.clean.process.FragmentSwitcher
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import app.scenes.ui.setting.WifiApHeaderFragment
import com.vellafen.peldenia.entity.SceneCategory
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment

class HotspotScene : BaseSceneLanding() {

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            15,
            EncodedStringLookup(byteArrayOf(), 182),
            EncodedStringLookup(byteArrayOf(), 76),
            EncodedStringLookup(byteArrayOf(), 67),
            "",
            EncodedStringLookup(byteArrayOf(), 139),
            ByteStringDecoder(byteArrayOf(), 131),
            "",
            ByteStringDecoder(byteArrayOf(), 40),
            category = SceneCategory.WIFI,
            cid = EncodedStringLookup(byteArrayOf(), 124)
        )
    }

    override fun getIconResId(): Int = LandingRes.ic_hotspot_function

    /**
     * Appends this scene's own id 15 to the inherited exclusion list, extending the base list in
     * place; a duplicate 15 is not filtered out.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val excluded = super.getExcludedSceneIds() as MutableList<Int>
        excluded.addAll(mutableListOf(15))
        return excluded
    }

    override fun shouldSkipCheck(): Boolean = true

    override fun showPermissionScene(activity: FragmentActivity, container: ViewGroup, action: Consumer<Boolean>) {
        FragmentSwitcher.showFragment(activity.supportFragmentManager, WifiApFragment.newInstance(action), container.id, "")
    }

    /**
     * Pairs an encoded provider class name with an empty first field, a null third argument and
     * two Coordinates that share the value 68: (0, 68) and (68, 114).
     */
    override fun createSceneInfo(): ConnectionConfig {
        val providerClass = ByteStringDecoder(byteArrayOf(), 106)
        return ConnectionConfig("", providerClass, null, Coordinate(0, 68), Coordinate(68, 114))
    }

    override fun showSceneFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        FragmentSwitcher.showFragment(activity.supportFragmentManager, WifiApHeaderFragment(), container.id, "")
    }
}

/*
 * Defines a WIFI-category landing scene, ID 9, that supplies a connection config and scene item.
 * Its permission step is an EldaTecFragment placed into the caller's container, with the consumer
 * passed in to receive the result.
 */
package app.scene.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.clean.process.FragmentSwitcher
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import app.eldatec.percent.EldaTecFragment
import lib.strings.StringDecoder
import com.vellafen.peldenia.entity.SceneCategory
import o00ooo.oo0OoOOO.o0oooo

class SignalEnhanceScene() : BaseSceneLanding() {

    override fun getIconResId(): Int {
        return LandingRes.ic_signalenhancement_function

    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Scene ID 4 is added to the base list, which is cast to MutableList and changed in place.
        val excludes = super.getExcludedSceneIds() as MutableList<Int>
        excludes.addAll(mutableListOf(4))
        return excludes
    }
    /**
     * The config is built with an empty first string, two null fields and a fixed Coordinate of x
     * 0, y 27.
     */
    override fun createSceneInfo()= ConnectionConfig("", StringDecoder.decode(byteArrayOf(), 173), null,
            Coordinate(x = 0, y = 27), null)

    override fun showPermissionScene(activity: FragmentActivity, container: ViewGroup, consumer: Consumer<Boolean>){
        val scene = EldaTecFragment()
        // The consumer becomes the fragment's boostListener, so the fragment reports the Boolean
        // result instead of this method.
        scene.boostListener = consumer
        // The fragment is shown in the container's view ID with an empty tag, so the container
        // must have an ID.
        FragmentSwitcher.showFragment(activity.supportFragmentManager,scene,container.id, "")
    }
    /**
     * Unlike the other scene item, this one also sets a cid alongside the WIFI category.
     */
    override fun newSceneInfo(): SceneItem =
        SceneItem(
            9,
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 207),
            o0oooo.oOOoOo00(byteArrayOf(), 13),
            o0oooo.oOOoOo00(byteArrayOf(), 21),
            o0oooo.oOOoOo00(byteArrayOf(), 236),
            StringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 171),
            o0oooo.oOOoOo00(byteArrayOf(), 168),
            category = SceneCategory.WIFI,
            cid = o0oooo.oOOoOo00(byteArrayOf(), 111)
        )

}

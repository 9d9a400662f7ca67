package app.scene.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.process.FragmentSwitcher
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import landing.content.LandingCleanFragment
import app.scenes.landing.header.LandingHeaderOneKeyFragment
import app.scan.viewmodel.JunkScanFragment
import androidx.core.util.Consumer
import lib.strings.StringDecoder
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import o00ooo.oo0OoOOO.o0oooo
import shared.scenes.ab.ids.loadSceneIdsWithAB

/**
 * 一键清理场景（能清理的垃圾）
 */
class GarbageCleanScene : BaseSceneLanding() {
    override fun getIconResId(): Int {
        return LandingRes.ic_garbagecleaning_function
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            "",
            StringDecoder.decode(byteArrayOf(), 159),
            null,
            Coordinate(0, 65),
            Coordinate(
                65,
                92
            )
        )
    }

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            10,
            o0oooo.oOOoOo00(byteArrayOf(), 208),
            o0oooo.oOOoOo00(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 15),
            "",
            o0oooo.oOOoOo00(byteArrayOf(), 188),
            o0oooo.oOOoOo00(byteArrayOf(), 203),
            "",
            scenesName = StringDecoder.decode(byteArrayOf(), 184)
        )
    }

    /**
     * When the unity memes plan flag from ScenesManager is on, this shows a LandingCleanFragment
     * in the container with an empty tag; otherwise the base class picks the landing fragment from
     * the given style.
     */
    override fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.instance.isEnableUnityMemesPlan()) {
            val fragment = LandingCleanFragment()
            FragmentSwitcher.showFragment(activity.supportFragmentManager, fragment, container.id, "")
        } else {
            super.showLandingFragment(activity, container, style)
        }
    }

    /**
     * This follows the same flag check as showLandingFragment, but the flag-on branch shows
     * LandingHeaderOneKeyFragment instead.
     */
    override fun showSceneFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.instance.isEnableUnityMemesPlan()) {
            val fragment = LandingHeaderOneKeyFragment()
            FragmentSwitcher.showFragment(activity.supportFragmentManager, fragment, container.id, "")
        } else {
            super.showSceneFragment(activity, container, style)
        }
    }

    /**
     * When the flag is on, Kotlin's List plus Int appends the id 1 after the A/B-filtered
     * available ids, so [3, 5] becomes [3, 5, 1]; otherwise the base ids are returned unchanged.
     */
    override fun loadSceneIds(): List<Int> {
        return if (ScenesManager.instance.isEnableUnityMemesPlan()) {
            loadSceneIdsWithAB(getAvailableSceneIds()) + 1
        } else {
            super.loadSceneIds()
        }
    }

    /**
     * This extends the base exclusions rather than replacing them, so any ids the base class
     * excludes stay excluded.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val excludedSceneIds = super.getExcludedSceneIds()
        // The value 10 here is the same id passed first to SceneItem in newSceneInfo.
        excludedSceneIds.addAll(
            listOf(
                10,
                1,
                8,
                16
            )
        )
        return excludedSceneIds
    }

    override fun showPermissionScene(
        activity: FragmentActivity,
        container: ViewGroup,
        onResult: Consumer<Boolean>
    ) {
        // The junk scan fragment is shown in place of a permission prompt, and its result is
        // reported through onResult.
        FragmentSwitcher.showFragment(
            activity.supportFragmentManager,
            JunkScanFragment().apply {
                // The callback is set inside apply, before the fragment is handed to
                // FragmentSwitcher, so it is already in place when the fragment starts.
                resultCallback = onResult
            },
            container.id,
            ""
        )
    }

    /**
     * This always reports that no permission is required.
     */
    override fun needsPermission(): Boolean {
        return false
    }
}

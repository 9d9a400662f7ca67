/*
 * Supplies a landing scene that, when shown, runs the finish callback and closes the host activity
 * instead of displaying a fragment. Its task group holds three named steps that each wait 700 ms
 * and report true, built once into the shared items list.
 */
package app.scene.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import app.scenes.R
import app.scenes.landing.BaseSceneLanding
import codec.text.StringCodec
import com.vellafen.peldenia.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import codec.text.TextDecoder

open class QQCacheCleanScenes(var onFinished: (() -> Unit)? = null) : BaseSceneLanding() {

    /**
     * Filled lazily by getFragmentHost and kept across calls, so later requests reuse the same
     * steps.
     */
    var items: MutableList<NamedSuspendBlock> = ArrayList()

    override fun getIconResId(): Int {
        return R.drawable.ic_qq_function
    }

    override fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // The callback runs before finish, so it still sees a live activity; a null callback is
        // skipped.
        onFinished?.invoke()
        activity.finish()

    }

    override fun getFragmentHost(): ItemGroup {

        // This check stops the defaults being appended again on each call, and any entries added
        // from outside also suppress them.
        if (items.isEmpty()) {
            // Three 700 ms steps run one after another take about 2.1 s.
            items.add(NamedSuspendBlock(TextDecoder.decode(byteArrayOf(), 65)) { delay(700); true })
            items.add(NamedSuspendBlock(StringCodec.decode(byteArrayOf(), 217)) { delay(700); true })
            items.add(NamedSuspendBlock(StringCodec.decode(byteArrayOf(), 48)) { delay(700); true })

        }

        return ItemGroup(
            taskName = TextDecoder.decode(byteArrayOf(), 1),
            tabLabel = "",
            taskList = items
        )
    }

    override fun newSceneInfo(): SceneItem {
        return SceneItem(
            101,
            StringCodec.decode(byteArrayOf(), 41),
            StringCodec.decode(byteArrayOf(), 75),
            TextDecoder.decode(byteArrayOf(), 55),
            "",
            TextDecoder.decode(byteArrayOf(), 43),
            TextDecoder.decode(byteArrayOf(), 194),
            TextDecoder.decode(byteArrayOf(), 85),
            "",
            onFinished
        )
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            "",
            TextDecoder.decode(byteArrayOf(), 165), null,
            Coordinate(
                0,
                108
            ), Coordinate(
                108,
                168
            )
        )

    }

    override fun needsPermission(): Boolean {
        // Returns true for every instance unless a subclass overrides it, since the class is open.
        return true
    }

}

package com.vellafen.peldenia.manager.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.peldenia.R
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import com.vellafen.peldenia.entity.ScenesLandingStyle
import app.scenes.landing.BaseSceneLanding
import lib.strings.StringDecoder
import kotlinx.coroutines.delay
import codec.text.TextDecoder

/**
 * WeChat cache-cleaning landing scene. Its three tasks only wait 700 ms each
 * and report success; showing the landing runs the finish callback and closes
 * the activity.
 */
class WechatCacheCleanScenes(private val onFinished: () -> Unit) : BaseSceneLanding() {

    private var tasks = mutableListOf<NamedSuspendBlock>()
    var items by ::tasks

    override fun newSceneInfo() = SceneItem(
        taskId = 100,
        name = StringDecoder.decode(byteArrayOf(), 64),
        shortName = StringDecoder.decode(byteArrayOf(), 108),
        groupName = StringDecoder.decode(byteArrayOf(), 122),
        groupId = StringDecoder.decode(byteArrayOf(), 110),
        executionKey = TextDecoder.decode(byteArrayOf(), 106),
        actionId = StringDecoder.decode(byteArrayOf(), 13),
        promoSymbol = TextDecoder.decode(byteArrayOf(), 222),
        accentKey = "",
        payload = onFinished,
    )

    override fun createSceneInfo() = ConnectionConfig(
        packageHint = "",
        categoryHint = StringDecoder.decode(byteArrayOf(), 198),
        preferredType = null,
        evidenceFilter = Coordinate(0, 60),
        levelFilter = Coordinate(60, 114),
    )

    override fun needsPermission() = true

    override fun getIconResId() = R.drawable.ic_wechat_function

    override fun getFragmentHost(): ItemGroup {
        if (tasks.isEmpty()) {
            tasks += NamedSuspendBlock(TextDecoder.decode(byteArrayOf(), 148)) { delay(700L); true }
            tasks += NamedSuspendBlock(TextDecoder.decode(byteArrayOf(), 17)) { delay(700L); true }
            tasks += NamedSuspendBlock(TextDecoder.decode(byteArrayOf(), 122)) { delay(700L); true }
        }
        return ItemGroup(TextDecoder.decode(byteArrayOf(), 151), "", tasks)
    }

    override fun showLandingFragment(activity: FragmentActivity, anchor: ViewGroup, style: ScenesLandingStyle) {
        getSceneInfo().payload?.invoke()
        activity.finish()
    }
}

/*
 * When invoked, reports an event naming a page chosen by the fragment's mode, then rebuilds the
 * fragment's selected items and, for modes 2 and 4, starts a cleaning scene. Each child of the
 * model's default option adds its items to selectedItems and one labelled NamedSuspendBlock to the
 * scene. The scene is registered with ScenesManager under a fixed id, then started on the
 * fragment's activity with that same id.
 */
package app.clean.ui

import app.scene.wifi.QQCacheCleanScenes
import com.vellafen.peldenia.manager.scenes.model.WechatCacheCleanScenes
import app.parcel.model.NamedSuspendBlock
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import strings.lookup.EncodedStringLookup

class SceneLaunchLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // Modes other than 2 and 4 still send the event but start no scene.
            val pageId = when (mode) {
                2 -> EncodedStringLookup.decode(byteArrayOf(), 1)
                4 -> EncodedStringLookup.decode(byteArrayOf(), 53)
                else -> ByteStringDecoder.decode(byteArrayOf(), 155)
            }
            val params = StringHelper.newParams(byteArrayOf(), 163, pageId)
            params.put(EncodedStringLookup.decode(byteArrayOf(), 246), pageId)
            StringHelper.dispatchEvent(byteArrayOf(), 90, EventDispatcher.instance, params)
            // Cleared before refilling so items from an earlier launch do not remain. With no
            // children, or an empty list, the selection stays empty.
            selectedItems.clear()
            mModel.defaultOption.children?.takeIf { it.isNotEmpty() }?.let { options ->
                when (mode) {
                    2 -> WechatCacheCleanScenes(ReportExposureAction(fragment)).apply {
                        this.items = mutableListOf<NamedSuspendBlock>().apply {
                            options.forEach {
                                selectedItems.addAll(it.items)
                                add(
                                    NamedSuspendBlock(
                                        it.label,
                                        ::delay
                                    )
                                )
                            }
                        }
                        ScenesManager.instance.registerScene(100, this)
                        ScenesManager.instance.startScene(requireActivity(), 100)
                    }
                    4 -> QQCacheCleanScenes(ReportLambda(fragment))
                        .apply {
                            this.items = mutableListOf<NamedSuspendBlock>().apply {
                                options.forEach {
                                    selectedItems.addAll(it.items)
                                    // A null label becomes an empty string here, unlike mode 2,
                                    // which passes the label as it is.
                                    add(NamedSuspendBlock(it.label ?: "", ::delayedTrue))
                                }
                            }
                            ScenesManager.instance.registerScene(101, this)
                            ScenesManager.instance.startScene(requireActivity(), 101)
                        }
                    else -> {}
                }
            }
        }
    }
}

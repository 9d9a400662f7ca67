package app.battery.popup

import androidx.fragment.app.Fragment
import OooO.o0oooo.oooo0o00
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import api.model.ResultCallback as Callback
import app.module.main.scene.guide.tab.BaseTab
import app.module.main.scene.guide.model.ItemEntry
import app.module.main.scene.guide.model.SceneItem
import app.module.main.scene.guide.model.StepGroup
import app.module.main.scene.guide.model.StepTask
import app.scenes.preapk.ScenePreApkFragment

class TabFragmentFactory : BaseTab() {
    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 130)
        }
    }

    @JvmField
    val items: AtomicReference<List<ItemEntry?>?> = AtomicReference()


    override fun hasMinimumItems(o: Any?): Boolean {
        val list = getItems()
        return (list?.size ?: 0) >= 3
    }

    override suspend fun prefetch(o: Any?): Boolean {
        return withContext(oooo0o00.oOOo0O0, PrefetchLambda(this))
    }

    override fun createItem(): SceneItem = SceneItem(
        1,
        app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 74),
        app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 116),
        "",
        app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 193),
        getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 124),
        getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 223),
        app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 183),
        "",
    ).apply { position = 18 }

    override fun createFragment(callback: Callback<Fragment?, Boolean?>): Fragment? {
        return ScenePreApkFragment.Companion.newInstance(callback)
    }

    fun getItems(): List<ItemEntry?>? {
        return items.get()
    }

    override fun buildTabs(): StepGroup {
        val pageList =
            ArrayList<StepTask?>()

        pageList.add(StepTask(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 55)) {
            delay(700L)
            true
        })
        pageList.add(StepTask(app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 163)) {
            withContext(oooo0o00.oOOo0O0, SecondStepLambda(this@TabFragmentFactory))
            delay(700L)
            true
        })
        pageList.add(StepTask(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 184)) {
            delay(700L)
            true
        })
        return StepGroup(app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 238), "", pageList)
    }
}

/*
 * Supplies one popup tab: it counts as the current page once it holds at least three item entries,
 * and it decides whether to show by running PrefetchLambda on the IO dispatcher. It also builds
 * its SceneItem and its ScenePreApkFragment, and defines a three-step action group. The entries
 * live in an AtomicReference that getItems reads, so isCurrentPage sees whichever list was stored
 * last.
 */
package app.battery.popup

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import api.model.AdViewMap as Callback
import app.stats.modules.AdItem as BaseTab
import app.data.dao.AppInfo as ItemEntry
import app.data.dao.MenuItem as SceneItem
import app.data.dao.SectionGroup as StepGroup
import app.data.dao.NamedTask as StepTask
import app.scenes.preapk.ScenePreApkFragment

class TabFragmentFactory : BaseTab() {
    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 130)
        }
    }

    /**
     * Starts out holding null, which isCurrentPage treats as zero entries.
     */
    @JvmField
    val items: AtomicReference<List<ItemEntry?>?> = AtomicReference()


    override fun isCurrentPage(o: Any?): Boolean {
        val list = getItems()
        // A null list counts as 0, so null or two entries give false, while three or more give
        // true.
        return (list?.size ?: 0) >= 3
    }

    override suspend fun shouldShow(o: Any?): Boolean {
        // Suspends while switching to the IO dispatcher and returns the Boolean that
        // PrefetchLambda produces there.
        return withContext(Dispatchers.IO, PrefetchLambda(this))
    }

    /**
     * The position is set after construction through apply.
     */
    override fun buildPopup(): SceneItem = SceneItem(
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

    override fun createFragment(callback: Callback<Fragment, Boolean>): Fragment {
        return ScenePreApkFragment.Companion.newInstance(callback)
    }

    fun getItems(): List<ItemEntry?>? {
        return items.get()
    }

    /**
     * Each step pauses 700 ms and then reports true, so the group takes at least 2.1 seconds. Only
     * the second step does work on the IO dispatcher before its pause.
     */
    override fun getActions(): StepGroup {
        val pageList =
            ArrayList<StepTask>()

        pageList.add(StepTask(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 55)) {
            delay(700L)
            true
        })
        pageList.add(StepTask(app.util.text.codec.strings.StringCodec.decode(byteArrayOf(), 163)) {
            withContext(Dispatchers.IO, SecondStepLambda(this@TabFragmentFactory))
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

/*
 * A lazily created singleton shared by the ad code; getInstance, get and instance return the same
 * object. The lists are copy-on-write and the time-outs a concurrent map, so threads can read
 * while others register. The configuration arrives through configResult.publish. isReady,
 * slotConfig, currentPage and getPage all read that one latest result, so they change together
 * when a new one is published.
 */
package ad.load.impl

import androidx.lifecycle.MutableLiveData
import api.model.TaggedValue
import app.ad.core.model.TextBinder
import app.ad.slot.AdItem
import app.ad.slot.AdItemList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad pages' registry: the filters that hold back an ad item (a filter answering true holds it back),
 * the conditions registered for the start (any answering true holds the start's ads back), and the
 * result of the pages' configuration, and the result of the ad configuration's load ([configResult]);
 * the names, types and labels of the ad items that the ad pool keeps loaded ([names], [tags], [keys]),
 * whether ads are on ([enabled]) and the load time-out of each ad type ([sizes]).
 */
class PageRegistry private constructor() {

    /**
     * isFiltered applies every filter until one answers true; with no filters nothing is held
     * back.
     */
    val filters: MutableList<TextBinder<AdItem, Boolean>> = CopyOnWriteArrayList()

    /**
     * anyCondition counts only a result equal to true, so a condition answering false, null or a
     * non-Boolean never holds the start back.
     */
    val conditions: MutableList<TextBinder<Any?, Any>> = CopyOnWriteArrayList()

    val names: MutableList<String> = CopyOnWriteArrayList()

    val tags: MutableList<String> = CopyOnWriteArrayList()

    val keys: MutableList<String> = CopyOnWriteArrayList()

    @Volatile
    var enabled = true

    val sizes: MutableMap<String, Long> = ConcurrentHashMap()

    /** The ad SDK's app component, once the SDK sets it (SdkPrepareHelper waits for it). */
    val appComponent = common.value.ValueHolder<Any>()

    /** The last result of the pages' configuration. */
    val pages = MutableLiveData<TaggedValue<Any>>()

    fun addFilter(filter: TextBinder<AdItem, Boolean>) {
        // Registering the same filter twice keeps one copy, so it runs once per check.
        if (!filters.contains(filter)) filters.add(filter)
    }

    /** True when a filter holds [item] back. */
    fun isFiltered(item: AdItem): Boolean = filters.any { it.apply(item) }

    fun register(condition: TextBinder<Any?, Any>) {
        if (!conditions.contains(condition)) conditions.add(condition)
    }

    /** True when a registered condition answers true for [input]. */
    fun anyCondition(input: Any?): Boolean = conditions.any { it.apply(input) == true }

    /** The latest result of the ad configuration's load: code 0 with its [AdItemList], code 1 with the failure. */
    val configResult = ConfigChannel()

    /** [configResult], as the ad preload reads it. */
    val configState: ConfigChannel
        get() = configResult

    /** True once the ad configuration loaded. */
    val isReady: Boolean
        get() = configResult.latestResult()?.isSuccess() == true

    /** The ad items of the loaded ad configuration, or null while none loaded. */
    fun slotConfig(): AdItemList? = configResult.latestResult()?.takeIf { it.isSuccess() }?.data as? AdItemList

    /** The loaded ad configuration, or null while none loaded (the config worker retries sooner then). */
    fun currentPage(): AdItemList? = slotConfig()

    /** The ad item named [name] in the loaded ad configuration, or null. */
    fun getPage(name: String): AdItem? = slotConfig()?.findByType(name, 0)

    /** Keeps the latest result published on it. */
    class ConfigChannel {
        // Volatile, so a result published on one thread is seen by readers on others without
        // locking.
        @Volatile
        private var latest: TaggedValue<*>? = null

        fun publish(result: TaggedValue<*>) {
            // Each publish replaces the last: a failure after a success makes isReady false and
            // slotConfig null again.
            latest = result
        }

        fun latestResult(): TaggedValue<*>? = latest
    }

    companion object {
        private val holder: PageRegistry by lazy { PageRegistry() }

        @JvmStatic
        fun getInstance(): PageRegistry = holder

        @JvmStatic
        fun get(): PageRegistry = holder

        @JvmStatic
        fun instance(): PageRegistry = holder
    }
}

/*
 * Process-wide singleton that holds ad page data and registration lists. The page list sits in a
 * LiveData holder, and getPage reads its current value synchronously, so it sees only the last
 * value set. withSize and addFilter return the same instance, so calls can be chained.
 */
package ad.load.impl

import app.ad.view.model.AdResult
import app.ad.view.model.AdTag
import app.ad.slot.AdConfig
import app.ad.slot.AdItem
import app.ad.slot.AdItemList
import androidx.core.util.Consumer
import api.model.TaggedValue
import app.ad.core.model.TextBinder
import codec.text.TextDecoder
import androidx.lifecycle.MutableLiveData

class EnvelopeVisibilityObserver private constructor() {
    private var dirty = false
    private var visible = false

    companion object {
        /**
         * Created on the first get() call; lazy's default synchronized mode gives concurrent
         * callers one shared instance.
         */
        private val instance by lazy { EnvelopeVisibilityObserver() }
        fun get(): EnvelopeVisibilityObserver = instance

        init {
            // Decoded once when the class loads; the result is not used.
            TextDecoder.decode(byteArrayOf(), 4)
        }
    }

    private val pages = MutableLiveData<TaggedValue<AdItemList>>()
    private val frames = MutableLiveData<TaggedValue<AdTag>>()
    private val names: MutableList<String> = mutableListOf()
    private val tags: MutableList<String> = mutableListOf()
    private val keys: MutableList<String> = mutableListOf()
    private val sizes: MutableMap<String, Long> = mutableMapOf()
    @JvmField var listeners: MutableList<Consumer<AdResult<AdConfig>>> = mutableListOf()
    private var filters: MutableList<TextBinder<AdItem, Boolean>> = mutableListOf()

    /**
     * A repeated name overwrites its earlier size instead of adding a second entry.
     */
    fun withSize(name: String, value: Long): EnvelopeVisibilityObserver {
        sizes[name] = value; return this
    }

    /**
     * Filters are appended in call order, and duplicates are kept.
     */
    fun addFilter(filter: TextBinder<AdItem, Boolean>): EnvelopeVisibilityObserver {
        filters.add(filter); return this
    }

    /**
     * Returns null when no page list has been set yet.
     */
    fun getPage(name: String): AdItem? {
        val first = firstPage()
        return first?.findByType(name, 0)
    }

    fun firstPage(): AdItemList? = pages.value?.data
}

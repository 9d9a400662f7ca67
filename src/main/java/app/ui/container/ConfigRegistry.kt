/*
 * A process-wide settings holder, reached through getInstance or instance, which both return the
 * same lazily built object. It keeps LiveData for the current link, the fragment and the text
 * zoom, along with plain tunables and a string-keyed map of LifecycleCallbacks that putEntry fills
 * and getEntry reads.
 */
package app.ui.container

import api.model.TaggedValue
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.LinkType
import common.collections.KeyValueMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import common.state.holders.FloatValueHolder
import strings.lookup.EncodedStringLookup

/**
 * 配置注册表
 */
class ConfigRegistry {

    init {
        // Makes sure the shared value holder exists
        val floatValue = FloatValueHolder.getInstance().floatValue
    }

    private var loaded = false
    /**
     * A repeated key in putEntry replaces the earlier entry, and getEntry returns null for a key
     * that was never put.
     */
    private val entries: MutableMap<String, LifecycleCallbacks> = KeyValueMap()
    val listeners = MutableLiveData<TaggedValue<LinkType>>()
    val liveData = MutableLiveData<Fragment?>()
    val textZoom = MutableLiveData<TaggedValue<Int>>()
    var enabled = false
    var autoSave = true
    /**
     * 180000 is three minutes when read as milliseconds.
     */
    var timeoutMillis = 180000L
    var schemaVersion = 1
    var retryCount = 3

    companion object {
        private val singletonHolder = lazy { ConfigRegistry() }
        fun getInstance(): ConfigRegistry = singletonHolder.value
        @get:JvmName("instance")
        val instance: ConfigRegistry get() = getInstance()
        private val TAG = EncodedStringLookup.decode(byteArrayOf(), 24)
    }

    fun getEntry(key: String): LifecycleCallbacks? = entries[key]

    fun putEntry(key: String, entry: LifecycleCallbacks): ConfigRegistry{
        entries[key] = entry
        return this;
    }

    /**
     * Null until listeners has a value, or when that value carries null data.
     */
    fun getActive(): LinkType?{
        return listeners.getValue()?.data
    }
}

/*
 * A HashMap sits behind many accessor names that mean the same thing. Every writer ends in put and
 * every reader in get, so one lock on the instance guards all access. The companion holds one
 * replaceable shared instance, and all its getters return it.
 */
package com.foundation.base.app.ui.scene

/**
 * An in-memory key-value store that screens use to hand objects to the next screen
 * (a route's parameters, the selected item, a flag). One shared store serves the app.
 */
class SceneFormatter @JvmOverloads constructor(initial: Map<String, Any?>? = null) {

    private val values = HashMap<String, Any?>()

    init {
        // Copies the entries, so later changes to the passed map don't reach the store.
        if (initial != null) values.putAll(initial)
    }

    /**
     * A missing key and a key stored with null both read as null; contains tells them apart.
     */
    @Synchronized
    operator fun get(key: String): Any? = values[key]

    @Synchronized
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    fun format(key: String, value: Any?) = put(key, value)

    fun putData(key: String, value: Any?) = put(key, value)

    fun getData(key: String): Any? = get(key)

    fun readValue(key: String): Any? = get(key)

    @Synchronized
    fun contains(key: String): Boolean = values.containsKey(key)

    @Synchronized
    fun remove(key: String): Any? = values.remove(key)

    /**
     * Empties the shared data for every screen that reads it, not just for the caller.
     */
    @Synchronized
    fun clear() = values.clear()

    /**
     * Code that kept an earlier reference still uses the old store after instance is replaced.
     */
    companion object {
        /** The shared store; replacing it replaces the store that every accessor returns. */
        @JvmStatic
        @get:JvmName("sharedInstance")
        @set:JvmName("setSharedInstance")
        var instance: SceneFormatter = SceneFormatter()

        /** The shared store, as a nullable property; setting null keeps the current one. */
        @JvmStatic
        var formatter: SceneFormatter?
            get() = instance
            set(value) {
                if (value != null) instance = value
            }

        @JvmStatic
        fun getInstance(): SceneFormatter = instance

        @JvmStatic
        fun formatterDefault(): SceneFormatter = instance

        @JvmStatic
        fun defaultFormatter(): SceneFormatter = instance
    }
}

/*
 * Holds the level as LiveData that observers follow, and the auto-order choice as a volatile flag
 * that is read when needed.
 */
package com.tabkit.core.common.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The user's state that the home tabs depend on: the user level (the tabs are rebuilt when it changes)
 * and whether orders are taken automatically (then the tabs of manual entries are left out).
 */
object KHLd {

    private val level = MutableLiveData<Int>()

    @Volatile
    private var autoOrder = false

    /** Tells each change of the user level. */
    @JvmStatic
    fun levelChange(): LiveData<Int> = level

    @JvmStatic
    fun updateLevel(value: Int) {
        // postValue may be called from any thread and is delivered on the main thread; several
        // posts before delivery can reach observers as the last one only.
        level.postValue(value)
    }

    @JvmStatic
    fun isAutoOrder(): Boolean = autoOrder

    @JvmStatic
    fun setAutoOrder(enabled: Boolean) {
        autoOrder = enabled
    }
}

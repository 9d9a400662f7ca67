/*
 * Adds extension properties that reach ConfigStore's shared instance, its config, and the first of
 * the config's lists, cast to a mutable list.
 */
package com.vellafen.module.wifi.widget

import app.model.state.ItemLists
import app.model.state.MeasuredItem
import app.settings.ConfigStore

// The floating coins' config under the names that FloatGoldView uses.

val ConfigStore.Companion.instance: ConfigStore
    get() = factory.value

/**
 * Each read calls getConfig() again instead of keeping the result.
 */
val ConfigStore.config: ItemLists
    get() = getConfig()

/** The gold coins' entries: the first of the config's three lists (array lists, as the store makes and reads them). */
val ItemLists.itemGold: MutableList<MeasuredItem>
    get() = primaryItems as MutableList<MeasuredItem>

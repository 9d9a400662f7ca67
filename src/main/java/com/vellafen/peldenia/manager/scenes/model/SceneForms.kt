/*
 * Positional wrappers whose parameter names match their callers. SceneItem passes every argument
 * on in the same order and passes payload by name. ConnectionConfig puts its five arguments onto
 * label, detail, first, second and third.
 */
package com.vellafen.peldenia.manager.scenes.model

import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem

/** The named forms that the WeChat cache-clean scene calls [SceneItem] and [ConnectionConfig] in. */
fun SceneItem(
    taskId: Int, name: String, shortName: String, groupName: String, groupId: String, executionKey: String, actionId: String,
    promoSymbol: String, accentKey: String, payload: (() -> Unit)?,
) = SceneItem(taskId, name, shortName, groupName, groupId, executionKey, actionId, promoSymbol, accentKey, payload = payload)

/**
 * Example: ConnectionConfig("a", "b", null, null, null) gives a config with label "a", detail "b"
 * and all three coordinates null.
 */
fun ConnectionConfig(packageHint: String, categoryHint: String, preferredType: Coordinate?, evidenceFilter: Coordinate?, levelFilter: Coordinate?) =
    ConnectionConfig(label = packageHint, detail = categoryHint, first = preferredType, second = evidenceFilter, third = levelFilter)

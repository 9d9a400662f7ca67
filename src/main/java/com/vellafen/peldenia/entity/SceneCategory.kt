/*
 * Names the three groups a scene can be filed under.
 */
package com.vellafen.peldenia.entity

/** Which group of tools a scene belongs to. */
enum class SceneCategory {
    ALL,
    WIFI,
    CLEANER
}

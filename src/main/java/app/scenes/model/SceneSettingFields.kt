/*
 * Both properties call the getters again on each read; nothing is cached.
 */
package app.scenes.model

/** [SceneSetting]'s title and subtitle under the property names that the home menus read. */
val SceneSetting.title: CharSequence
    get() = getTitle()

val SceneSetting.subtitle: CharSequence
    get() = getSubtitle()

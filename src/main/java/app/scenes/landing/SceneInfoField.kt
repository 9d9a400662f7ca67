package app.scenes.landing

import app.parcel.model.SceneItem

/** A scene's [SceneItem] under the property name that the home page's menus read. */
val BaseSceneLanding.sceneInfo: SceneItem
    get() = getSceneInfo()

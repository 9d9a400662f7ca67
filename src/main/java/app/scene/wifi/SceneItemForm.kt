package app.scene.wifi

import app.parcel.model.SceneItem

/** The form that the junk-clean scene calls [SceneItem] in, its caption named scenesName. */
fun SceneItem(id: Int, sceneKey: String, name: String, thumb: String, preview: String, icon: String, summary: String, subtitle: String, scenesName: String) =
    SceneItem(id, sceneKey, name, thumb, preview, icon, summary, subtitle, caption = scenesName)

package app.scene.wifi

import app.parcel.model.SceneItem

/** The form that the junk-clean scene calls [SceneItem] in, its caption named scenesName (as text, beside the toolbox's form of the same strings). */
fun SceneItem(id: Int, sceneKey: String, name: String, thumb: String, preview: String, icon: String, summary: String, subtitle: String, scenesName: CharSequence) =
    SceneItem(id, sceneKey, name, thumb, preview, icon, summary, subtitle, caption = scenesName.toString())

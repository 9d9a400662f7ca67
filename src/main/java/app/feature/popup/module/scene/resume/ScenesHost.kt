package app.feature.popup.module.scene.resume

/** The page that hosts a popup scene's steps (PopupScenesFragment). */
interface ScenesHost

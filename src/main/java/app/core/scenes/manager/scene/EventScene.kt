/*
 * Matches a broadcast action against the scene's action list, and carries the id of the scene it
 * leads to.
 */
package app.core.scenes.manager.scene

/**
 * A scene that an outside event brings up: it answers the broadcasts [actions] and leads to the scene
 * [sceneId] (run by ScenesManager). The home view model registers them; SceneEventReceiver hands each
 * event to the ones that answer it. DataManager's subscriber (AdStatusNotifier) does nothing with an event.
 */
abstract class EventScene(val sceneId: Int, vararg val actions: String) {

    /**
     * A null action matches nothing. For example, a scene built with ACTION_SCREEN_ON answers that
     * action and no other.
     */
    fun answers(action: String?): Boolean = action in actions
}

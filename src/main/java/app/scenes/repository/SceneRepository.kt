/*
 * Declares suspend calls for saving and fetching scene settings, and a synchronous count of scenes
 * for one parcel type.
 */
package app.scenes.repository

import app.scenes.model.SceneSetting

interface SceneRepository {

    suspend fun saveScenes(sceneSettings: List<SceneSetting>): Boolean

    suspend fun fetchScenes(): List<SceneSetting>

    fun getSceneCount(parcelType: Int): Int

}

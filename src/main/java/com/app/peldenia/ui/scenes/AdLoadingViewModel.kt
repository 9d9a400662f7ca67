/*
 * Holds the scene landing that the container activity sets and answers the landing fragments'
 * reads from it, wrapping it in LandingInfo and SceneInfo. Most members are aliases that lead to
 * currentLanding() or sceneInfo(), which throw IllegalStateException while landing is null, so the
 * container must set landing before any fragment reads them; currentScene() and sceneItems() give
 * null instead.
 */
package com.app.peldenia.ui.scenes

import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import app.ui.base3.BaseViewModel
import host.loader.entry.ScenesContainerActivity

/**
 * Model of the scenes container, shared by its header and content fragments: the scene whose
 * landing page is shown, and what those pages read from it.
 */
open class AdLoadingViewModel : BaseViewModel() {

    /** The scene whose landing page the container shows; set by the container. */
    var landing: BaseSceneLanding? = null

    /** The container activity; set by the container. */
    lateinit var activity: ScenesContainerActivity

    fun currentScene(): BaseSceneLanding? = landing

    /**
     * Builds a new LandingInfo on every call, so it reflects whatever landing is set at that
     * moment.
     */
    fun currentLanding(): LandingInfo =
        LandingInfo(checkNotNull(landing) { "no scene landing is shown" })

    /** The scenes recommended on the landing page. */
    fun sceneConfig(): LandingInfo = currentLanding()

    val selection: LandingInfo
        get() = currentLanding()

    fun sceneInfo(): SceneInfo = currentLanding().sceneItem()

    fun headerInfo(): SceneInfo = sceneInfo()

    fun reportData(): SceneInfo = sceneInfo()

    val sceneClickListener: SceneInfo
        get() = sceneInfo()

    /**
     * Each recommended id becomes an entry whose name and title are both the landing's scene name
     * for that id, with empty product and subtitle and a size of 0.
     */
    fun sceneItems(): List<SceneEntry>? = landing?.let { current ->
        current.sceneIds.map { id ->
            val name = current.getSceneName(id)
            SceneEntry(id, SceneInfo(id, name, name, "", "", 0L))
        }
    }

    /** A landing page's scene and the scenes it recommends. */
    class LandingInfo(private val landing: BaseSceneLanding) {

        val productIds: List<Int>
            get() = landing.sceneIds

        /** Which landing content is shown: 201 the scene list, 202 the news. */
        val landingCode: Int
            get() = landing.LANDING_FRAGMENT_DEFAULT_CODE

        /**
         * Copies the scene's SceneItem into a new SceneInfo on each call.
         */
        fun sceneItem(): SceneInfo = SceneInfo.of(landing.getSceneInfo())

        fun sceneIds(): List<Int>? = productIds

        fun selectedIds(): List<Int>? = productIds

        fun sceneName(sceneId: Int): String = landing.getSceneName(sceneId)

        fun titleAt(sceneId: Int): String = sceneName(sceneId)

        fun getSceneIds(): List<Int>? = productIds

        fun getSceneName(sceneId: Int): String = sceneName(sceneId)
    }

    /** What the landing pages show of a scene. */
    class SceneInfo(
        val type: Int,
        val sceneName: String,
        val sceneTitle: String,
        val sceneProduct: CharSequence,
        val sceneSubtitle: CharSequence,
        val sizeBytes: Long,
        val thumbUrl: String = ""
    ) {
        val sceneCode: String get() = sceneName
        val code: String get() = sceneName
        val name: String get() = sceneName
        val title: String get() = sceneTitle
        val lcName: String get() = sceneName

        fun title(): String = sceneTitle

        fun subtitle(): CharSequence = sceneSubtitle

        companion object {
            /**
             * The item's sceneKey becomes sceneTitle, so title and title() give the key, while
             * name, code, sceneCode and lcName all give item.name.
             */
            fun of(item: SceneItem) =
                SceneInfo(item.type, item.name, item.sceneKey, item.summary, item.subtitle, item.sizeBytes, item.thumb)
        }
    }

    class SceneEntry(val sceneId: Int, val sceneInfo: SceneInfo)
}

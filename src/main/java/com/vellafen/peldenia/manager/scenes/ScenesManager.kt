/*
 * Keeps one process-wide registry from scene id to scene object, filled once when the lazy
 * singleton is first built. startScene and its aliases openScene and init look an id up, hand the
 * context to that scene and return false for an unknown id; registerScene and addListener add or
 * replace entries later. Scenes brought up by outside events are kept apart in their own list, one
 * per class. The remote switches and isEnabled are constants, all false.
 */
package com.vellafen.peldenia.manager.scenes

import android.content.Context
import app.scene.wifi.AntivirusScenes
import app.scene.wifi.AppManagerScene
import app.scene.wifi.CameraCheckScene
import app.scene.wifi.CatonSpeedScenes
import app.scene.wifi.CoolingScene
import app.scene.wifi.DefaultSceneLanding
import app.scene.wifi.EnvelopeAction
import app.scene.wifi.EnvelopeScene
import app.scene.wifi.GarbageCleanScene
import app.scene.wifi.HotspotScene
import app.scene.wifi.NetworkSpeedScenes
import app.scene.wifi.OneKeySpeedScenes
import app.scene.wifi.PreventFunction
import app.scene.wifi.QQSpeedScenes
import app.scene.wifi.ScenePageNavigator
import app.scene.wifi.SimpleScene
import app.scene.wifi.SingleSpeedScenes
import app.scene.wifi.SpeedTaskScenes
import app.scene.wifi.WifiSceneCard
import app.scene.wifi.SignalEnhanceScene
import app.scene.wifi.ShortVideoWifiCleanScenes
import app.scene.wifi.WechatSpeedScenes
import app.scene.wifi.WifiSavingFunction
import app.scene.wifi.WifiSceneInitializer
import app.scenes.landing.BaseSceneLanding
import app.core.scenes.manager.scene.EventScene
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The scenes by id: the app's tools that run as a page of steps and end on a result page. The scene
 * classes of the build are registered when the manager is first used (one line each, below); pages
 * start a scene by its id, and a scene's result page recommends others from [getSceneMap].
 */
class ScenesManager private constructor() {

    /** Where the scenes run from: the result page of an [APP] scene also leaves out scene 27. */
    enum class SourceType { APP, WIDGET }

    /**
     * LinkedHashMap keeps registration order, so iterating it, as a result page's recommendations
     * do, follows the init block: 4, 6, 26, 12 and on. Registering an existing id again replaces
     * its scene but keeps its first position.
     */
    private val sceneMap = LinkedHashMap<Int, BaseSceneLanding>()

    /**
     * Returns the live map, not a copy, so scenes registered later show through it.
     */
    val scenes: Map<Int, BaseSceneLanding>
        get() = sceneMap

    /**
     * One value for the whole process, since the manager is a singleton: setting WIDGET changes it
     * for every page until someone sets it back.
     */
    var sourceType = SourceType.APP

    var isChatKillerActive = false

    /**
     * Runs once, on the first access to instance. Each line builds its scene object at once, so
     * all of these scenes exist before any lookup.
     */
    init {
        registerScene(4, NetworkSpeedScenes())
        registerScene(6, CameraCheckScene())
        registerScene(26, SingleSpeedScenes())
        registerScene(12, DefaultSceneLanding())
        registerScene(19, EnvelopeScene())
        registerScene(11, WifiSceneCard())
        registerScene(14, PreventFunction())
        registerScene(9, SignalEnhanceScene())
        registerScene(15, HotspotScene())
        registerScene(27, OneKeySpeedScenes())
        registerScene(23, AntivirusScenes())
        registerScene(13, WifiSavingFunction())
        registerScene(20, AppManagerScene())
        registerScene(28, ScenePageNavigator())
        registerScene(29, SimpleScene())
        registerScene(2, CoolingScene())
        registerScene(1, SpeedTaskScenes())
        registerScene(16, CatonSpeedScenes())
        registerScene(10, GarbageCleanScene())
        registerScene(3, WechatSpeedScenes())
        registerScene(7, QQSpeedScenes())
        registerScene(5, ShortVideoWifiCleanScenes())
        registerScene(18, EnvelopeAction())
        registerScene(17, WifiSceneInitializer())
    }

    /**
     * Also used by addListener; for a given id the last call wins.
     */
    fun registerScene(id: Int, scene: BaseSceneLanding) {
        sceneMap[id] = scene
    }

    /**
     * The same live map as scenes.
     */
    fun getSceneMap(): Map<Int, BaseSceneLanding> = sceneMap

    /**
     * Null for an id that was never registered, for example 8, which the init block skips.
     */
    fun getScene(id: Int): BaseSceneLanding? = sceneMap[id]

    /**
     * Plain alias of getScene.
     */
    fun getlandingPage(id: Int): BaseSceneLanding? = getScene(id)

    /** The scenes that an outside event brings up (Wi-Fi connected, charger plugged in...), each kept once. */
    val eventScenes: MutableList<EventScene> = CopyOnWriteArrayList()

    /**
     * Keeps at most one scene per concrete class: a later instance of a class already in the list
     * is dropped, not swapped in. The list is copy-on-write, so a loop over it sees a snapshot
     * even while scenes are added.
     */
    fun addScene(scene: EventScene) {
        if (eventScenes.none { it.javaClass == scene.javaClass }) eventScenes.add(scene)
    }

    /** Opens scene [id]'s page; false when no scene has that id. */
    fun startScene(context: Context, id: Int): Boolean = getScene(id)?.openLanding(context) ?: false

    /**
     * Alias of startScene, as is init below.
     */
    fun openScene(context: Context, id: Int): Boolean = startScene(context, id)

    /** Registers [scene] under its own id (the notification and widget actions add it before [init]). */
    fun addListener(scene: BaseSceneLanding) = registerScene(scene.getSceneInfo().type, scene)

    /** Opens scene [id] from outside the app's pages (notification and widget actions). */
    fun init(context: Context, id: Int): Boolean = startScene(context, id)

    // Remote switches of the result page; with no remote config they stay off.
    fun isABTestA(): Boolean = false

    /**
     * Like the other switches here, a constant false, so any branch on it always takes the off
     * path.
     */
    fun isSpeedLandingEnabled(): Boolean = false

    fun isLiteMode(): Boolean = false

    fun isIgnoreSpeedUp(): Boolean = false

    fun isCleanLandingEnabled(): Boolean = false

    fun isEnableUnityMemesPlan(): Boolean = false

    fun isSceneEnabled(): Boolean = false

    val isEnabled: Boolean
        get() = false

    fun isDebug(): Boolean = false

    companion object {
        /**
         * Renaming the getter to instance() keeps it from clashing with the getInstance() function
         * below, which would otherwise have the same JVM signature. The lazy delegate is
         * synchronized by default, so the manager is built only once.
         */
        @get:JvmName("instance")
        @JvmStatic
        val instance: ScenesManager by lazy { ScenesManager() }

        @JvmStatic
        fun getInstance(): ScenesManager = instance

        /** The user's membership: the app offers no sign-up for it, so no one is a member. */
        @JvmStatic
        fun getVip(): Vip = Vip(false)
    }

    /**
     * The only flag a membership carries. getVip builds a new one on every call.
     */
    class Vip(val isVip: Boolean)
}

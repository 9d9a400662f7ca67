/*
 * Runs scenes 28 and 29 through ScenesManager after clearing lastCheck, expecting each start to
 * succeed and to stamp a positive lastCheck. It then checks log lines both scenes write. Scene
 * 28's navigation-failure path is driven directly through ScenePageNavigator and must start an
 * activity with action "116".
 */
package app.scenes

import app.scene.wifi.ScenePageNavigator
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Scenes 28 (an in-app page, else the settings page) and 29 (the usage-access check): no steps, no result page. */
@RunWith(RobolectricTestRunner::class)
class PageAndUsageScenesTest {

    @Test
    fun bothScenesRecordTheirRunAndScene29LogsTheUsageAccess() {
        val manager = ScenesManager.getInstance()
        val app = RuntimeEnvironment.getApplication()
        for (id in listOf(28, 29)) {
            // Zeroed first so that the positive check below proves this very start stamped it.
            manager.getScene(id)!!.getSceneInfo().lastCheck = 0L
            assertTrue(manager.startScene(app, id))
            assertTrue(manager.getScene(id)!!.getSceneInfo().lastCheck > 0)
        }
        // Robolectric's app-ops let the app read the usage stats
        assertTrue(ShadowLog.getLogs().any { it.msg == "46 208true" })

        // with no page behind its route, scene 28 opens the settings page and logs that it did
        (manager.getScene(28) as ScenePageNavigator).reportNavigationFailure(app)
        assertEquals("116", shadowOf(app).nextStartedActivity.action)
        assertTrue(ShadowLog.getLogs().any { it.msg == "200 217true" })
    }
}

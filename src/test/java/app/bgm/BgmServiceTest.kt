package app.bgm

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import common.base.media.sound.bgm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** start() makes the service's looping player on the weather music and plays it again after a pause; stop() ends it. */
@RunWith(RobolectricTestRunner::class)
class BgmServiceTest {

    @Test
    fun startLoopsTheWeatherMusicAndStopEndsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the music resource as Robolectric's player knows it: one minute long
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.weather_bgm}"),
            ShadowMediaPlayer.MediaInfo(60_000, 0))
        BgmService.start(app)
        val controller = Robolectric.buildService(BgmService::class.java, shadowOf(app).nextStartedService)
        val service = controller.create().startCommand(0, 1).get()

        val player = service.mediaPlayer!!
        assertTrue(player.isLooping)
        assertTrue(player.isPlaying)
        assertEquals(R.raw.weather_bgm, shadowOf(player).sourceResId)

        // paused, then played again; as on a device, a call in the wrong state throws
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        controller.withIntent(Intent(app, BgmService::class.java).setAction("action_pause")).startCommand(0, 2)
        assertFalse(player.isPlaying)
        BgmService.start(app)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        assertTrue(player.isPlaying)

        BgmService.stop(app)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        assertNull(service.mediaPlayer)
    }
}

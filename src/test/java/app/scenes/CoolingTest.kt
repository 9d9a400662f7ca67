/*
 * Starts scene 2 through ScenesManager and builds ScenesContainerActivity from the intent the
 * manager sent. It checks the first page, CoolDownFragment, for score "186", toolbar title "221"
 * and a visible temperature. Five seconds of virtual time on the main Looper then let the page
 * move on, after which the container holds LandingNewsFragment titled "144".
 */
package app.scenes

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.cooldown.CoolDownFragment
import app.scenes.landing.news.LandingNewsFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.vellafen.peldenia.manager.scenes.ScenesManager
import host.loader.entry.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoolingTest {

    @Test
    fun coolingShowsItsTemperaturePageThenItsResultPage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ScenesManager.getInstance().startScene(app, 2))
        val activity = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as CoolDownFragment
        val view = page.requireView()
        assertEquals("186", view.findViewById<TextView>(R.id.cool_down_score).text.toString())
        assertEquals("221", view.findViewById<Toolbar>(R.id.cool_down_toolbar).title)
        val temperature = view.findViewById<TextView>(R.id.cool_down_temperature)
        // The text is parsed as an integer that must fall between 24 and 48 inclusive; toInt
        // throws on non-numeric text, which also fails the test.
        assertTrue(temperature.isShown && temperature.text.toString().toInt() in 24..48)

        // Virtual time only: the Looper runs every task due within five seconds without the test
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val result = activity.supportFragmentManager.findFragmentById(R.id.scenes_container) as LandingNewsFragment
        assertEquals("144", result.requireView().findViewById<Toolbar>(R.id.landing_news_toolbar).title)
    }
}

/*
 * Hosts the weather home fragment in PageContainerActivity by putting it in SceneFormatter's
 * default map under "Contain:Fragment", the entry the container takes its page from. The test then
 * checks the six cards the page adds, in order. The map is process-wide, so forgetThePage clears
 * the entry after each test.
 */
package app.weather

import android.os.Looper
import app.container2.PageContainerActivity
import app.weather.ui.home.TqContentFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weather page, hosted in the page container, stacks its six cards in its holder. */
@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {

    @After
    fun forgetThePage() {
        // Clearing the entry keeps this fragment instance from being handed to a container built
        // in a later test.
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
    }

    @Test
    fun theWeatherPageStacksItsCards() {
        val page = TqContentFragment()
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        // Runs the pending fragment transactions so the page's child fragments are attached before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle()

        // The holder's view count and the child fragment list must agree: the ad card appears
        // twice, at the third and fifth positions.
        assertEquals(6, page.mBinding.holder.childCount)
        assertEquals(
            listOf("DefaultTqRealItemFragment", "Weather24HourFragment", "WeatherAdFragment",
                "WeatherFuture15V2DayFragment", "WeatherAdFragment", "WeatherLifeFragment"),
            page.childFragmentManager.fragments.map { it.javaClass.simpleName })
    }
}

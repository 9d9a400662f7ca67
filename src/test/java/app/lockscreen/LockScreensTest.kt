/*
 * Robolectric tests for pieces of the lock screens, each built on its own. The clock controller's
 * receiver registration is tied to the lifetime of a ViewModelStore. Building the container
 * fragment and clicking the popup's settings button are both expected to throw. The Lottie
 * observable must report an error, and the self-scaling text view must keep its size. Only the
 * application and the receiver filter in timeReceivers are shared.
 */
package app.lockscreen

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import com.mc.cpyr.guide.view.AutoScaleTextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.feature.emptyscreen.view.PopupButtonClickListener
import app.feature.emptyscreen.view.PopupDismissListener
import app.guide.tutorial.LockScreenContainerFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.tz.gg.zz.lock.v.popup.EasyPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lock screens: the charging screen's clock, the news container page, the empty screen's settings popup. */
@RunWith(RobolectricTestRunner::class)
class LockScreensTest {

    /**
     * A getter, so each use calls getApplication again; within one test Robolectric returns the
     * same application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A receiver counts only if its filter holds both actions "144" and "164"; a receiver with
     * just one of them is left out.
     */
    private fun timeReceivers() = shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction("144") && it.intentFilter.hasAction("164") }

    @Test
    fun theChargingScreensClockHearsTheTimeBroadcastsWhileItsPageLives() {
        @Suppress("UNCHECKED_CAST") // app.time.clock.ClockController is internal to the app's module
        val clock = Class.forName("app.time.clock.ClockController") as Class<ViewModel>
        // The store stands in for the page, and clear() is what ends the lifetime of the view
        // models it holds.
        val page = ViewModelStore()
        // NewInstanceFactory builds the controller through its no-argument constructor; building
        // it is what takes the receiver count from 0 to 1.
        ViewModelProvider(page, ViewModelProvider.NewInstanceFactory())[clock]
        assertEquals(1, timeReceivers().size)
        // Clearing the store runs the controller's onCleared, after which no matching receiver may
        // remain.
        page.clear()
        assertTrue(timeReceivers().isEmpty())
    }

    @Test
    fun theLockScreenNewsPageStopsAtItsTagsDecoding() {
        // LockScreenContainerFragment's companion decodes its tag from emptied bytes as the class loads
        val thrown = runCatching { LockScreenContainerFragment() }.exceptionOrNull()
        // A failure in static initialisation reaches the caller wrapped in
        // ExceptionInInitializerError, so the real exception is its cause.
        assertTrue(thrown is ExceptionInInitializerError)
        assertTrue(thrown!!.cause is ArrayIndexOutOfBoundsException)
        // Cutting the frame's class name at '$' lets a frame in a nested class such as
        // LockScreenContainerFragment$Companion match the outer class.
        assertEquals(LockScreenContainerFragment::class.java.name, thrown.cause!!.stackTrace[0].className.substringBefore('$'))
    }

    @Test
    fun theEmptyScreensSettingsButtonStopsAtItsLogDecoding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ImageView(activity)
        // The button becomes the content view, so it is attached to the activity's window before
        // the popup uses it.
        activity.setContentView(button)
        // the settings popup as EmptyScreenFragment sets it up
        val popup = EasyPopup().apply {
            oOOO0oO0 = false
            oo00Oo0 = activity
            o0Ooo0o0 = null
            oooOO0Oo = R.layout.cs__popupwindow_settings
            o00ooo = true
            oO0OOoO0 = PopupDismissListener(button)
        }
        popup.o0oooo()
        val thrown = runCatching { PopupButtonClickListener(popup, button).onClick(button) }.exceptionOrNull()
        assertTrue(thrown is ArrayIndexOutOfBoundsException)
        // No cut at '$' here: the top frame must be in PopupButtonClickListener itself.
        assertEquals(PopupButtonClickListener::class.java.name, thrown!!.stackTrace[0].className)
        assertFalse(popup.oOoOo00())
    }

    /** The charging screen's animation loader reports an animation that can't be loaded instead of waiting on it. */
    @Test
    fun anAnimationThatCannotLoadIsReported() {
        var error: Throwable? = null
        LottieAnimObservable(LottieAnim("absent.json", "")).subscribe({}, { error = it })
        // The loop polls for at most 5000 ms, idling the main looper and sleeping 10 ms each turn.
        // This catches an error posted to the main thread as well as one raised on another thread,
        // and it ends as soon as one arrives.
        val end = System.currentTimeMillis() + 5000
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(error != null)
    }

    /** The guide's self-scaling text keeps its size when its text fits the view. */
    @Test
    fun aTextThatFitsKeepsItsSize() {
        val view = AutoScaleTextView(app).apply { text = "Hi" }
        val size = view.textSize
        // The layout gives the view a 1000 by 100 box; "Hi" fits in it, so the text size in pixels
        // must not change.
        view.layout(0, 0, 1000, 100)
        assertEquals(size, view.textSize)
    }
}

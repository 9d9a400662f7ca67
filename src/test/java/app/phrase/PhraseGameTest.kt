package app.phrase

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.exception.HandlerException
import common.module.res.phrase.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import phrase.repository.EnvelopeVisibilityObserver
import phrase.repository.ViewModelHolder

/**
 * The idiom game (job 96). Its page sets its status bar and then asks ARouter for the game fragment by a hidden
 * path ("60"), which ARouter refuses here. A question is built from the phrase table of the game's Room database,
 * whose creation SQL is hidden ("102", PhraseDatabase_Impl.createAllTables): loading stops there. Room's executor
 * is held so nothing of it runs on a thread where the app's crash handler would end the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class PhraseGameTest {

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun pageStopsAtItsRouteAndAQuestionAtTheSchema() {
        val page = Robolectric.buildActivity(PhraseActivity::class.java)
        assertThrows(HandlerException::class.java) { page.setup() }
        val activity = page.get()
        assertEquals(ContextCompat.getColor(activity, R.color.PhraseStatusBar), activity.window.statusBarColor)

        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {}
            override fun postToMainThread(runnable: Runnable) {}
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        // the game loads its question off the main thread (Room refuses the main thread)
        var error: Throwable? = null
        Thread { error = runCatching { runBlocking { EnvelopeVisibilityObserver(ViewModelHolder()).invoke() } }.exceptionOrNull() }
            .apply { start(); join() }
        val messages = generateSequence(error) { it.cause }.map { it.message.orEmpty() }.toList()
        assertTrue(messages.toString(), messages.any { it.contains("102") })
    }
}

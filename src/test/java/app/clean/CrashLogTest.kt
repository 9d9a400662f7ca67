/*
 * Calls the crash handler's private log writer by reflection, so the process-ending
 * uncaught-exception path is never taken. The test then reads the written file back and checks
 * that it holds the full stack trace.
 */
package app.clean

import app.clean.process.CrashHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashLogTest {

    /**
     * The crash handler's writing part (its uncaught-exception handler then ends the process, which would end
     * the test's JVM): the log goes to the app's external files, folder "30", file "155" + stamp "149" + "35".
     */
    @Test
    fun aThrownExceptionIsWrittenToTheCrashLog() {
        // The method is private and takes the thread and the throwable, so it is looked up with
        // those exact parameter types and made accessible.
        val save = CrashHandler::class.java.getDeclaredMethod("saveCrashLog", Thread::class.java, Throwable::class.java)
        save.isAccessible = true
        // CrashHandler is a Kotlin object, so the object itself is passed as the receiver of the
        // reflective call.
        val saved = save.invoke(CrashHandler, Thread.currentThread(), IllegalStateException("broken pipe"))
        assertTrue(saved as Boolean)
        // The folder and file name are fixed, so the test can open the file by name.
        val log = File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "30/15514935").readText()
        assertTrue(log.contains("java.lang.IllegalStateException: broken pipe"))
        // This test method's own frame appears in the log, which shows that the stack trace is
        // written, not just the message.
        assertTrue(log.contains("CrashLogTest.aThrownExceptionIsWrittenToTheCrashLog"))
    }
}

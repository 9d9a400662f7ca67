/*
 * Checks that SerialTaskQueue runs tasks synchronously and one at a time. A task enqueued from
 * inside a running task waits until the running one returns, so the order is first-start,
 * first-end, second rather than nested.
 */
package app.gallery.cleanup

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerialTaskQueueTest {

    @Test
    fun taskOfferedWhileRunningRunsAfterTheCurrentOne() {
        val queue = SerialTaskQueue()
        val order = mutableListOf<String>()
        queue.enqueue(object : Task {
            override fun execute(): Boolean {
                order += "first-start"
                queue.enqueue(object : Task {
                    override fun execute(): Boolean {
                        order += "second"
                        return true
                    }
                })
                order += "first-end"
                return true
            }
        })
        assertEquals(listOf("first-start", "first-end", "second"), order)
    }
}

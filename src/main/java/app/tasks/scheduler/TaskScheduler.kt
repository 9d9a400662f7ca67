/*
 * Keeps pending tasks in a priority queue and runs them through a handler on the main looper.
 * enqueue adds a task, then tries the queue head. dispatch either runs a task at once, holds it
 * while a higher-priority task is queued, or posts a delayed message that handleMessage feeds back
 * into dispatch. cancelById drops a task and its pending message, then retries the new head.
 * runStreak counts consecutive dispatch calls on a task that has already started.
 */
package app.tasks.scheduler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.base.os.CallbackHandler
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.log.AppLogger as LogManager
import strings.cipher.StringCipher
import java.util.PriorityQueue

object TaskScheduler : Handler.Callback {
  private const val MSG_DISPATCH: Int = 1
  /**
   * Delay in milliseconds for a priority-1 task that is not dispatched immediately.
   */
  private const val MIN_INTERVAL: Long = 150L
  private const val MAX_RUN_STREAK: Int = 3

  /** The extra under which a caller keeps the id of the task it scheduled (BundleSaveRunnable). */
  const val KEY_TASK_ID = "task_id"

  private val logTag = decodeChained(
          byteArrayOf(), 107)
  private val logger: LogManager.EventLogger = LogManager.getLogger(decodeChained(
          byteArrayOf(), 106))
  private val queueLazy = lazy { PriorityQueue<Task>(5, TaskComparator) }
  /**
   * Delayed messages come back to handleMessage on the main thread.
   */
  private val handlerLazy = lazy { CallbackHandler(this, Looper.getMainLooper()) }
  private var runStreak = 0

  override fun handleMessage(msg: Message): Boolean {
    if (msg.what == MSG_DISPATCH) {
      logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 62)).append(msg.obj).toString())
      dispatch(msg.obj as Task, true)
    }
    return true
  }

  fun cancelById(id: Int) {
    val iterator = queue.iterator()
    while (iterator.hasNext()) {
      val task = iterator.next()
      if (task.id == id) {
        logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 67)).append(task).toString())
        iterator.remove()
        handler.removeMessages(MSG_DISPATCH, task)
        break
      }
    }
    logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 102)).append(' ').append(id).toString())
    // Retries the new queue head, which may now be unblocked.
    queue.peek()?.let { dispatch(it, false) }
  }

  fun enqueue(task: Task) {
    logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 80)).append(task).toString())
    synchronized<Unit>(this) { queue.add(task) }
    queue.peek()?.let { dispatch(it, false) }
  }

  private fun dispatch(task: Task, immediate: Boolean) {
    if (task.state != 1) {
      // Each call on a started task increments runStreak while it is at most 3. The fifth such
      // call, with runStreak at 4, cancels the task instead.
      if (runStreak > MAX_RUN_STREAK) {
        logger.log(ByteStringDecoder.decrypt(byteArrayOf(),
                227))
        cancelById(task.id)
      } else {
        runStreak++
      }
      logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 50)).append(' ').append(task).append(
              StringCipher.decode(byteArrayOf(), 84)).append(runStreak).toString())
      return
    }
    runStreak = 0
    // Example: a priority-1 task from enqueue waits 150 ms through a handler message. A priority-3
    // task, or a re-dispatch from handleMessage, gets a delay of 0.
    val delay: Long = if (immediate || task.priority != 1) 0L else MIN_INTERVAL
    logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 35)).append(',').append(task).append(
            decodeChained(byteArrayOf(), 78)).append(delay).toString())
    if (delay == 0L) {
      // A queued task with higher priority blocks this one from running now
      var top: Task? = null
      for (peek in queue) {
        if (peek.priority > task.priority) {
          top = peek
          break
        }
      }
      if (top != null) {
        logger.log(StringBuilder().append(decodeChained(byteArrayOf(), 35)).append(
                ' ').append(task.name).append(' ').append(
                decodeChained(byteArrayOf(), 99)).toString())
      } else {
        logger.log(ByteStringDecoder.decrypt(byteArrayOf(), 40) + task.state + ByteStringDecoder.decrypt(
                byteArrayOf(), 150) + task)
        if (task.state == 1) {
          logger.logWarning(task.toString() + ByteStringDecoder.decrypt(byteArrayOf(), 117))
          task.state = 2
          // State becomes 2 before run, so any later dispatch of this task goes to the streak
          // branch.
          task.runnable.run()
        }
      }
    } else {
      val msg = handler.obtainMessage(MSG_DISPATCH)
      msg.obj = task
      handler.sendMessageDelayed(msg, delay)
    }
  }

  // Reverses the chained XOR applied to embedded string bytes
  private fun decodeChained(bytes: ByteArray, key: Int): String {
    // Runs from the end, so each byte is XORed with its predecessor before that predecessor itself
    // changes.
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
  }

  private val queue: PriorityQueue<Task>
    get() = queueLazy.value

  private val handler: Handler
    get() {
      return handlerLazy.value
    }
}

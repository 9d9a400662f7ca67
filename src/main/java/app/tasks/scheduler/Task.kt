/*
 * Holds a named, prioritized unit of work for TaskScheduler. Each instance takes a unique id from
 * a shared atomic counter that starts at 1. Equality and hash use only name and priority, so two
 * tasks with different ids can still compare equal.
 */
package app.tasks.scheduler

import app.util.text.codec.bytes.ByteStringDecoder
import app.lib.text.builder.startBuilder
import java.util.concurrent.atomic.AtomicInteger

class Task(val name: String, val priority: Int) {
  val id: Int = idCounter.getAndIncrement()
  lateinit var runnable: Runnable
  /**
   * TaskScheduler runs a task only while this is 1, and sets it to 2 just before running it.
   */
  var state: Int = 1

  override fun toString(): String {
    return startBuilder('{').append(name).append(':').append(priority).append(ByteStringDecoder.decrypt(byteArrayOf(),
            73)).append(id).append(':').append(hashCode()).append('}').toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Task) return false

    return name == other.name && priority == other.priority
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + priority
    return result
  }

  companion object {
    private val idCounter = AtomicInteger(1)
  }
}

/*
 * Orders tasks highest priority first, e.g. priority 5 before 2.
 */
package app.tasks.scheduler

import java.util.Comparator

object TaskComparator : Comparator<Task> {
  override fun compare(o1: Task, o2: Task): Int {
    return o2.priority - o1.priority
  }
}

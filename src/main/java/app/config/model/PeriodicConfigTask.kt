/*
 * Each run asks this instance's own throttler for a 900000 ms window; unless acquire returns -1, a
 * config update is scheduled.
 */
package app.config.model

import com.core.sdk.app.work.WorkScheduler
import core.kit.common.throttle.Throttler as ThrottleTimer

/**
 * 在线配置定时任务：以 15 分钟为间隔节流，通过后安排一次配置更新
 */
class PeriodicConfigTask : Runnable {
    val timer: ThrottleTimer = ThrottleTimer()

    override fun run() {
        if (this.timer.acquire(900000L) != -1L) {
            WorkScheduler.scheduleConfigUpdate(1L)
        }
    }
}

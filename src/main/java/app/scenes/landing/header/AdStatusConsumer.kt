/*
 * Accepts ad status events and discards them after casting each to AdStatus.
 */
package app.scenes.landing.header

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告加载状态的消费者，收到的状态不做处理
 *
 */
object AdStatusConsumer : Consumer<Any> {
  override fun accept(event: Any) {
    // Any event that is not an AdStatus throws ClassCastException here.
    event as AdStatus
  }
}

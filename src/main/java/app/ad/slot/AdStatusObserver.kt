package app.ad.slot

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.lifecycle.LiveDataObserver

/**
 * Forwards ad status changes to one callback per handled status.
 */
abstract class AdStatusObserver : LiveDataObserver {

  override fun onChanged(t: Any?) {
    val status = t as AdStatus?
    if (status != null) {
      // dispatch by the status' position in AdStatus
      when (status.ordinal) {
        3 -> onReady()
        4 -> onClicked()
        6 -> onClosed()
        7 -> onError()
      }
    }
  }

  abstract fun onReady()
  abstract fun onError()
  abstract fun onClicked()
  abstract fun onClosed()
}

/*
 * Every parameter is nullable, so implementers must handle a missing ADParam in both onLoadSuccess
 * and logAdShow, and a missing ADError.
 */
package app.sdk.ad.api.callback

import com.vimedia.ad.common.ADError
import com.vimedia.ad.common.ADParam

/** Told of one load of an ad position through the vimedia aggregator: its success, its show's result and its end. */
interface AdLoadCallback {

    fun onLoadSuccess(param: ADParam?)

    fun logAdShow(param: ADParam?, error: ADError?)

    fun onLoadEnd()
}

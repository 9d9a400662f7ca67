/*
 * Forwards each top-slot ad result to an UnlockRedPackPlusFragment. It logs the result, passes the
 * status to the fragment's topStatusObserver and, for some statuses, finishes the fragment's host
 * activity.
 */
package app.ui.redpack.unlock

import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import app.config.model.ConfigKeys
import lib.strings.StringDecoder

class TopAdStatusObserver(

    /**
     * The fragment.
     */
    val fragment: UnlockRedPackPlusFragment

) : Consumer<AdResult<AdConfig>> {

    /**
     * Handles accept action.
     *
     * @param event The event.
     */
    override fun accept(event: AdResult<AdConfig>) {
        val logger = ConfigKeys.getKeyBHandle()
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 206))
        val bs = byteArrayOf()
        for (i1 in 6 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (246 xor bs[0].toInt()).toByte()
        logger.log(builder.append(String(bs, Charsets.UTF_8)).append(':').append(event).toString())
        // The status is forwarded before the host may finish, so the observer also sees the
        // closing status.
        fragment.topStatusObserver.accept(event.status)
        // These statuses close the host activity.
        when (event.status.ordinal) {
            // Matching is by ordinal position, so reordering the status enum changes which
            // statuses close the page. Ordinals 4, 6 and 7 close it, and any other status leaves
            // it open.
            4 -> {
                UnlockRedPackPlusFragment.finishHostActivity(fragment)
            }
            6, 7 -> {
                UnlockRedPackPlusFragment.finishHostActivity(fragment)
            }
            else -> {}
        }
    }
}

package app.libcommon.lottery.redpacket.ui

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Shows the remaining count; on the last tick clears the label and reveals the close view.
class CountdownLabelAction(
    val owner: PhraseWrongTipsDialog,
    val totalCount: Long
) : Lambda<Unit>(1), (Long) -> Unit {

    override fun invoke(count: Long) {
        owner.binding.appendIntTwo.text = "${totalCount - count - 1}"
        if (count == totalCount - 1) {
            owner.binding.appendIntTwo.text = ""
            owner.binding.appendLongTwo.visibility = View.VISIBLE
        }
    }
}

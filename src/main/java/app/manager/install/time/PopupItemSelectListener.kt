/*
 * Turns a radio choice in the activity's sort popup into a sort option on the activity's view
 * model. The action string picks the sort family and the checked button picks the variant, so
 * btnOne sets option 1, 3 or 5 and btnTwo sets 2, 4 or 6. Each match logs one tracking event
 * before setting the option, and the popup closes after either button.
 */
package app.manager.install.time

import android.widget.RadioGroup
import app.util.text.codec.bytes.ByteStringDecoder
import app.manager.install.time.R
import app.download.tracking.EventTracker
import strings.lookup.EncodedStringLookup
import th.z.q.AppManagerActivity

class PopupItemSelectListener(val holder: AppManagerActivity, val action: String) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Runs for every check, including ids other than btnOne and btnTwo, so the stored value is
        // emptied even when no sort option is set.
        AppManagerActivity.getViewModel(holder).logErrorException.value?.clear()
        if (checkedId == R.id.btnOne) {
            when (action) {
                EncodedStringLookup.lookup(byteArrayOf(), 0x20) -> {
                    EventTracker.instance.logSingle(ByteStringDecoder.decode(byteArrayOf(), 0x8c))
                    AppManagerActivity.getViewModel(holder).setSortOption(1, true)
                }
                ByteStringDecoder.decode(byteArrayOf(), 0x07) -> {
                    EventTracker.instance.logSingle(EncodedStringLookup.lookup(byteArrayOf(), 0x98))
                    AppManagerActivity.getViewModel(holder).setSortOption(3, true)
                }
                EncodedStringLookup.lookup(byteArrayOf(), 0x57) -> {
                    EventTracker.instance.logSingle(EncodedStringLookup.lookup(byteArrayOf(), 0xab))
                    AppManagerActivity.getViewModel(holder).setSortOption(5, true)
                }
            }
            // Dismissal happens even when the action matched none of the cases, and then no option
            // is set.
            holder.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            when (action) {
                ByteStringDecoder.decode(byteArrayOf(), 0x49) -> {
                    EventTracker.instance.logSingle(ByteStringDecoder.decode(byteArrayOf(), 0x07))
                    AppManagerActivity.getViewModel(holder).setSortOption(2, true)
                }
                EncodedStringLookup.lookup(byteArrayOf(), 0x81) -> {
                    EventTracker.instance.logSingle(EncodedStringLookup.lookup(byteArrayOf(), 0xf7))
                    AppManagerActivity.getViewModel(holder).setSortOption(4, true)
                }
                EncodedStringLookup.lookup(byteArrayOf(), 0xdc) -> {
                    EventTracker.instance.logSingle(EncodedStringLookup.lookup(byteArrayOf(), 0x9d))
                    AppManagerActivity.getViewModel(holder).setSortOption(6, true)
                }
            }
            holder.popupWindow?.dismiss()
        }
    }
}

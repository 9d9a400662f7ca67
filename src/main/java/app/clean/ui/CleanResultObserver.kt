/*
 * Takes each PlayerDialog emitted to it and refreshes the TxCleanFragment that owns it. The header
 * is always bound first. Then each item in slotFilter.items is routed: items whose type is not 1
 * update the junk container directly. A type-1 item is graded by size. A Perfect grade logs a
 * click and shows the content view. Any other grade clears and rebuilds the container's shared
 * items list from cardItems, then hands that list to the header adapter and the JunkItemsCallback.
 */
package app.clean.ui

import android.view.View
import api.model.FeedEntry
import api.model.FeedSlot as PlayerDialog
import app.clean.ui.UpdateListAction as JunkItemsCallback
import app.model.settings.SyncOptions
import app.download.tracking.EventTracker
import app.util.text.codec.TextCodec
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import androidx.lifecycle.Observer
import strings.cipher.StringCipher

class CleanResultObserver(val fragment: TxCleanFragment) : Observer<PlayerDialog> {
    override fun onChanged(data: PlayerDialog) {
        // The header is bound even when slotFilter or its items are null, so a value with no items
        // refreshes only the header.
        fragment.cleanupHeader.bindData(data)
        data.slotFilter?.let { cardData ->
            cardData.items?.forEach { cardItem ->

                if (cardItem.type != 1) {
                    // A null type is not equal to 1, so such an item reaches this branch and the
                    // !! throws.
                    fragment.junkContainer().updateItem(cardItem.type!!, cardItem)
                } else {
                    // Invoked with the rebuilt item list once the adapter has it
                    val callback = JunkItemsCallback(this@CleanResultObserver)

                    // cardTimestamp serves as the size that is compared against the two thresholds
                    // below.
                    val size = cardItem.cardTimestamp
                    // used is 1,024,000 and safe is 52,428,800.
                    val used: Long = 1000 * 1024
                    val safe: Long = 50 * 1024 * 1024
                    // The first matching branch wins. For example, 10,485,760 is not below used
                    // but is below safe, so it grades Health. A size of exactly 52,428,800 grades
                    // Warn.
                    val status: TxUiHelper.GRADE = when { size < used -> {
                            //垃圾少
                            TxUiHelper.GRADE.Perfect
                        } size < safe -> {
                            TxUiHelper.GRADE.Health
                        } else -> {
                            //垃圾多 50m
                            TxUiHelper.GRADE.Warn
                        } }

                    if (status == TxUiHelper.GRADE.Perfect) {
                        val p = fragment.junkContainer().pendingCount
                        // Only pendingCount 2 and 4 have their own label. Every other count falls
                        // back to the TextCodec label.
                        val node = when (p) {
                            2 -> StringCipher.decode(byteArrayOf(), 1)
                            4 -> StringCipher.decode(byteArrayOf(), 53)
                            else -> TextCodec.decode(byteArrayOf(), 155)
                        }

                        EventTracker.instance.logClick(StringCipher.decode(byteArrayOf(), 239), node)
                        // The items list is not rebuilt here, so whatever it held before stays in
                        // place.
                        fragment.junkContainer().binding.progressView.visibility = View.GONE
                        fragment.junkContainer().binding.contentView.visibility = View.VISIBLE
                    } else {
                        fragment.junkContainer().binding.progressView.visibility = View.VISIBLE
                        fragment.junkContainer().binding.contentView.visibility = View.GONE
                        // Clearing first stops repeated emissions from piling up groups. If
                        // cardItems is null, the emptied list is still submitted.
                        fragment.junkContainer().items.clear()

                        //using map operate item
                        val map = cardItem.cardItems?.groupBy { it.sortOrder }
                        map?.forEach {
                            // A null settings gives a null name, which the elvis on the add turns
                            // into "".
                            val name = when (it.key) {
                                1 -> fragment.junkContainer().settings?.port
                                4 -> {
                                    fragment.junkContainer().settings?.path
                                }
                                else -> {
                                    fragment.junkContainer().settings?.query
                                }
                            }
                            // The group total is the sum of endMillis, so children with 300 and
                            // 700 give 1000.
                            var childrenSize = 0L
                            val children = ArrayList<FeedEntry>()
                            for (child in it.value) {
                                childrenSize += child.endMillis
                                children.add(child)
                            }
                            fragment.junkContainer().items.add(SyncOptions(false, name ?: "", childrenSize, children))
                        }
                        fragment.junkContainer().headerAdapter.submitList(fragment.junkContainer().items)
                        // The callback receives the same list instance that was just submitted,
                        // before the full-refresh notification.
                        callback.invoke(fragment.junkContainer().items)
                        fragment.junkContainer().headerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

/*
 * Applies a check or uncheck of a SyncOptions entry to the model's defaultOption and then pushes
 * that defaultOption to model.items. Checking adds the entry's timeoutMillis to first, and
 * unchecking subtracts it. For example, a total of 100 becomes 150 when an entry of 50 is checked.
 */
package app.clean.ui

import app.model.settings.SyncOptions
import com.vellafen.module.tx.TxCleanFragment

class ToggleItemAction(private val fragment: TxCleanFragment) : Function2<Boolean, SyncOptions, kotlin.Unit> {
    override fun invoke(checked: Boolean, option: SyncOptions) {
        val model = fragment.mModel
        if (checked) {
            model.defaultOption.first += option.timeoutMillis
            // Removing before adding leaves one copy when an entry is checked twice, but first
            // still grows both times. A null children skips the list changes while first still
            // changes.
            if (model.defaultOption.children?.contains(option) == true) {
                model.defaultOption.children?.remove(option)
            }
            model.defaultOption.children?.add(option)
        } else {
            model.defaultOption.first -= option.timeoutMillis
            if (model.defaultOption.children?.contains(option) == true) {
                model.defaultOption.children?.remove(option)
            }
        }
        model.items.update(model.defaultOption)
    }
}

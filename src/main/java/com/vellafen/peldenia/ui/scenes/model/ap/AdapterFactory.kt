/*
 * Builds the list adapter for the hotspot-sharing page and registers the binder that draws each
 * ApShareItem row.
 */
package com.vellafen.peldenia.ui.scenes.model.ap

import app.adapter.ItemAdapter as ItemListAdapter
import com.lib.scenes.entity.ApShareItem
import com.lib.scenes.ui.binder.ApShareItemBinder

internal object AdapterFactory : () -> ItemListAdapter {
    override fun invoke(): ItemListAdapter {
        return ItemListAdapter().apply {
            register(ApShareItem::class, ApShareItemBinder())
        }
    }

}

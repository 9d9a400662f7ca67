package com.vellafen.peldenia.ui.junkDetail

import app.parcel.model.Record
import app.ui.base2.BaseRecyclerAdapter
import scenes.junkdetail.ui.JunkDetailViewModel

/** A row binder's click listener under the name that the picker sets it by. */
var <T> BaseRecyclerAdapter<T, *>.clickListener: BaseRecyclerAdapter.OnItemClickListener<T>?
    get() = itemClickListener
    set(value) { itemClickListener = value }

/** The view model's group list, which the page fills. */
@Suppress("UNCHECKED_CAST")
val JunkDetailViewModel.groups: MutableList<Record> get() = getGroups() as MutableList<Record>

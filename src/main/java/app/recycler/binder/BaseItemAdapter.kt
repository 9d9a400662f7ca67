package app.recycler.binder

import androidx.recyclerview.widget.RecyclerView

/** A binder of [T] items with plain view holders: [app.adapter.base.BaseItemAdapter] over [T]. */
typealias BaseItemAdapter<T> = app.adapter.base.BaseItemAdapter<T, RecyclerView.ViewHolder>

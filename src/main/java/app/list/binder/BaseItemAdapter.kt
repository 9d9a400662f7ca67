package app.list.binder

import androidx.recyclerview.widget.RecyclerView

/** A binder of untyped, possibly null items: [app.adapter.base.BaseItemAdapter] over [Any]?. */
typealias BaseItemAdapter = app.adapter.base.BaseItemAdapter<Any?, RecyclerView.ViewHolder>

package base.adapter

import androidx.recyclerview.widget.RecyclerView

/** A binder of untyped items: [app.adapter.base.BaseItemAdapter] over [Any]. */
typealias BaseItemAdapter = app.adapter.base.BaseItemAdapter<Any, RecyclerView.ViewHolder>

package app.text

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's own exception label (package-private there): the view, its adapter, layout and context. */
fun RecyclerView.exceptionLabel(): String = " " + toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context

/*
 * Wraps the album picker layout; inflate goes through DataBindingUtil's mappers, while bind builds
 * the binding directly around a view.
 */
package com.cleanup.gallery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_dialog_album: the album picker's close button and bucket grid. */
class AlbumBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Found once, when the binding is built, so these are the views under the root that bind was
     * given.
     */
    @JvmField
    val dismissView: View = root.findViewById(R.id.album_dismiss)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.album_recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AlbumBinding =
            DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_album, parent, attachToParent)

        @JvmStatic
        fun bind(view: View): AlbumBinding = AlbumBinding(view)
    }
}

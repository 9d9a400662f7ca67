/*
 * Click handler for the album dialog's list. It copies the clicked ProfileEntry's label, a type
 * string derived from its domain, and its name onto the GalleryAdapter, then asks the adapter to
 * reload its items.
 */
package app.gallery

import android.view.View
import app.util.text.codec.bytes.ByteStringDecoder
import app.media.model.ProfileEntry
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener

internal class GalleryItemBinder(private val outer: GalleryListObserver<*>) : OnItemClickListener<Any?> {

    override fun onItemClick(view: View, i: Int, entity: Any?) {

        val item = entity as ProfileEntry

        outer.gallery.selectedLabel = item.label

        // The prefix test on the domain is checked first. Only when it fails does hasDomain()
        // choose between the other two decoded values, so exactly one of three values is picked.
        val f = if (item.domain.startsWith(ByteStringDecoder.decode(byteArrayOf(), 99)))
            ByteStringDecoder.decode(byteArrayOf(), 159)
        else
            if (item.hasDomain())
                ByteStringDecoder.decode(byteArrayOf(), 66)
            else ByteStringDecoder.decode(byteArrayOf(), 110)


        outer.gallery.selectedType = f

        outer.gallery.selectedName = item.name

        // The reload runs last, after all three selected fields have been set.
        outer.gallery.reloadItems()
    }
}

/*
 * Opens a detail route for a tapped recycled-bin entry. The clicked PageEntity goes into a Bundle
 * as a Parcelable, together with the fragment's current folderPath. ARouter then builds the route
 * and attaches that Bundle under a single key before navigating.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import app.db.entity2.PageEntity
import lib.strings.StringDecoder

class PreviewItemClickListener(private val owner: RecycledFragment) : OnItemClickListener<PageEntity> {
    override fun onItemClick(v: View, position: Int, item: PageEntity) {
        val bundle = Bundle().apply {
            putParcelable(StringDecoder.decode(byteArrayOf(), 114), item)
            putString(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 100), owner.folderPath)
        }
        // The position and view are unused; only the item and folderPath reach the next screen.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 98)).withBundle(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 187), bundle).navigation()
    }
}

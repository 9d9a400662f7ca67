package core.guard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Looks up a view's member by a hidden name; the one lookup the code makes is a list's adapter. */
object ReflectInvoker {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: View): Any? = (view as? RecyclerView)?.adapter
}

/*
 * Groups a key, a shared view and the views a transition goes from and to, with value equality
 * over all four. equals and hashCode use the same fields, so groups built from equal parts act as
 * one key in hash sets and maps.
 */
package app.ui.transition

import android.view.View
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

class TransitionGroup(
    val key: String,
    val sharedView: View,
    val fromViews: List<View>,
    val toViews: List<View>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TransitionGroup)
            return false
        if (key != other.key)
            return false
        if (sharedView != other.sharedView)
            return false
        // List equality goes element by element in order, so the same views in another order make
        // the groups unequal.
        if (fromViews != other.fromViews)
            return false
        return toViews == other.toViews
    }

    /**
     * Folds the four hashes in declaration order, multiplying by 31 before each addition.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + sharedView.hashCode()
        result = 31 * result + fromViews.hashCode()
        return 31 * result + toViews.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(), 154
        ) + key + ResourceStringDecoder.decode(
            byteArrayOf(), 16
        ) + sharedView + ResourceStringDecoder.decode(
            byteArrayOf(), 41
        ) + fromViews + StringDecoder.decode(
            byteArrayOf(), 185
        ) + toViews + ")"
    }
}

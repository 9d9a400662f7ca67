/*
 * Adapts a Boolean consumer into an Int callback that ignores its argument and always passes true.
 */
package app.permission.request

import androidx.core.util.Consumer
import kotlin.jvm.internal.Lambda

class AcceptTrueLambda(@JvmField val callback: Consumer<Boolean>) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.accept(true)
    }
}

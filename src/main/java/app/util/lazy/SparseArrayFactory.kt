/*
 * Function object that returns a new, empty SparseIntArray on each invocation.
 */
package app.util.lazy

import android.util.SparseIntArray

object SparseArrayFactory : () -> SparseIntArray {

    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}

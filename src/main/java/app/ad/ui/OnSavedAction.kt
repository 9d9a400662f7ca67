/*
 * invoke ignores the count, so passing this action anywhere has no effect.
 */
package app.ad.ui

/** Told how many items a prefetched page list stored; nothing more to do. */
object OnSavedAction : (Int) -> Unit {
    override fun invoke(count: Int) {}
}

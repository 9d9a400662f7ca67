/*
 * A callback that does nothing; INSTANCE lets Java callers reuse one shared object.
 */
package app.game.core.lottery.ui

/** The wheel page's banner was closed: nothing more to do. */
class AdCloseAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = AdCloseAction()
    }
}

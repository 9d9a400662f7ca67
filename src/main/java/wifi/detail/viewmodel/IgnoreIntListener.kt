/*
 * A shared callback that accepts an integer status and does nothing with it.
 */
package wifi.detail.viewmodel

object IgnoreIntListener : (Int) -> Unit {

    override fun invoke(p1: Int) {
    }

}

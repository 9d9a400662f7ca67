/*
 * This is a fun interface, so a Kotlin lambda that returns a Fragment or null can stand for it.
 */
package app.kit.bottombar

import androidx.fragment.app.Fragment

/** Makes the page of a tab on demand; null when the tab has none. */
fun interface TabFragmentProvider {
    fun get(): Fragment?
}

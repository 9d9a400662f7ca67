/*
 * One boolean switch: callers pass true when loading starts and false when it ends.
 */
package app.base

// A page that can show or hide its loading state.
interface Loadable {
    fun setLoading(loading: Boolean)
}

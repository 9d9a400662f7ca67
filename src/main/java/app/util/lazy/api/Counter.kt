/*
 * Contract for any type that reports one integer count on demand.
 */
package app.util.lazy.api

interface Counter {

    fun count(): Int
}

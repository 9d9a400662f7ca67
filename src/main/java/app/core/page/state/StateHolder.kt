/*
 * Sealed base holding an owner, extended by the page and video states.
 */
package app.core.page.state

sealed class StateHolder(val owner: Any)

/*
 * Wraps one tag string in a data class, so tags compare by value.
 */
package app.ad.view.model

data class AdTag(val tag:String)

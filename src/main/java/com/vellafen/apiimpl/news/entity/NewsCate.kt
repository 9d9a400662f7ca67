/*
 * By default a channel is not offered until available is set.
 */
package com.vellafen.apiimpl.news.entity

/** One news channel (tab) of the 360 news API: its name, its channel id [c] and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}

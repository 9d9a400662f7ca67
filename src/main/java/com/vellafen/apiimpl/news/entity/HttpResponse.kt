/*
 * data stays null until something sets it.
 */
package com.vellafen.apiimpl.news.entity

/** The news API's answer: its [data]. */
class HttpResponse<T> {
    var data: T? = null
}

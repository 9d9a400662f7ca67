/*
 * Reaching the payload takes two steps: data, then its data.
 */
package com.vellafen.apiimpl.news.entity

/** The news API's answer that wraps an [HttpResponse]. */
class HttpResponseWarp<T> {
    var data: HttpResponse<T>? = null
}

/*
 * Mutable nullable fields, all null until they are filled.
 */
package com.vellafen.apiimpl.news.entity

/** One article of the 360 news feed, as the news API answers it. */
class News {
    var title: String? = null
    var from: String? = null
    var timestamp: String? = null
    var imageUrls: List<String>? = null
    var url: String? = null
}

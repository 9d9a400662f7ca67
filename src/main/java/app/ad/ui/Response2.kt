package app.ad.ui

import app.json.JsonKey

open class Response2<T> {
    @JsonKey("data")
    private var data: T? = null
    @JsonKey("errno")
    private var errno: Int = -1

    fun data(): T? = data
}

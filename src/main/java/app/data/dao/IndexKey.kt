package app.data.dao

data class IndexKey(
    val timestamp: Long,
    val index: Int
) {

    var extraId: Int? = null
}

package app.model.state

/**
 * An entry with a numeric [type] and its name.
 **/
data class TypedItem(
    var specificRow: Int = 0,
        val type: Int,
        val typeName: String,
        val specificRowText: String,
)

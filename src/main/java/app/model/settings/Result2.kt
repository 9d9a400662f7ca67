/*
 * Carries an optional untyped payload with an Int result that defaults to 0.
 */
package app.model.settings

data class Result2(
    val data: Any? = null,
    var result: Int = 0
)

/*
 * Mutable query settings with defaults and a required list of grid slots; createdAt defaults to
 * construction time in epoch milliseconds.
 */
package app.weather.model

data class WeatherQuery(
    var enabled: Boolean = true,
    var refreshMinutes: Int = 30,
    var timeoutSeconds: Int = 30,
    var createdAt: Long = System.currentTimeMillis(),
    var entries: List<Slot>
) {
    data class Slot(
        var row: Int,
        var column: Int,
        var span: Int,
        var selected: Boolean
    )
}

package app.timing.model

/**
 * A data class representing a named option with a priority, label, and an enabled state.
 *
 * @property priority The priority level of the option.
 * @property label A descriptive label for the option.
 * @property enabled Whether or not the option is enabled.
 */
data class NamedOption(
    var priority: Int = 0,
    val label: String,
    var enabled: Boolean = false
)

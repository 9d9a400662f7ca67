package app.ad.model

/**
 * A set of named switches: each key of [labels] (its display text) is one switch, [keys] in the
 * order they were put, and [states] holds the state text of each that a subclass works out.
 */
abstract class AdStatusNotifier {
    val labels: MutableMap<String, String> = LinkedHashMap()

    val keys: List<String>
        get() = labels.keys.toList()

    val states: MutableMap<String, String> = HashMap()

    fun stateOf(key: String): String? = states[key]

    /** Whether the switches have been worked out from a configuration (any key holds a state). */
    fun isValid(): Boolean = states.isNotEmpty()
}

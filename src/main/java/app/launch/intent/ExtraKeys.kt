package app.launch.intent

/** Names of the extras that a flow page is opened with. */
object ExtraKeys {
    /** The extra that carries the flow path. */
    const val keyDefault = "keyDefault"
}

package app.base.common.data.model.types.pair

/** A key with its value. */
data class KeyValue(val key: String?, val value: Any?)

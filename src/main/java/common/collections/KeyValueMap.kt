package common.collections

/** A plain key-value map that keeps its entries in the order they were put. */
class KeyValueMap<K, V> : LinkedHashMap<K, V>()

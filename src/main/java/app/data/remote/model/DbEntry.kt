package app.data.remote.model

class DbEntry {
    @JvmField
    var rowId: Int = 0

    @JvmField
    var label: String? = null

    @JvmField
    var content: String? = null

    // Hashing is not supported for this type.
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}

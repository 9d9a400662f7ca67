/*
 * Holds a result in one of three states; each subclass answers true to exactly one of the three
 * checks, and only Error sets a message, while Error and Loading may still carry data.
 */
package app.result

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
) {
    abstract fun isError()  : Boolean
    abstract fun isSuccess(): Boolean
    abstract fun isLoading(): Boolean

    /**
     * True only for a Success holding non-null data; Error or Loading with data still give false.
     */
    val isSuccessNoNull: Boolean get() = isSuccess() && data != null

    class Success<T>(data:T)       : Resource<T>(data) {
        override fun isError(): Boolean = false
        override fun isSuccess(): Boolean = true
        override fun isLoading(): Boolean = false
    }

    class Error<T>(message:String, data:T?) : Resource<T>(data,message)
    {
        val error = true
        override fun isError(): Boolean {
            return error
        }
        override fun isSuccess(): Boolean = false
        override fun isLoading(): Boolean = false
    }

    class Loading<T>(data:T?=null)       : Resource<T>(data)
    {
        val loading = true
        override fun isError(): Boolean = false
        override fun isSuccess(): Boolean = false
        override fun isLoading(): Boolean = loading
    }
}

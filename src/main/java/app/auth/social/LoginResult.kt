/*
 * Keeps the returned fields private; writeTo is the only way to read them, and it overwrites keys
 * already in out.
 */
package app.auth.social

/** The fields a social sign-in returned, by name. */
class LoginResult(private val fields: Map<String, Any?>) {

    /** Copies the fields into [out]. */
    fun writeTo(out: MutableMap<String, Any?>) {
        out.putAll(fields)
    }
}

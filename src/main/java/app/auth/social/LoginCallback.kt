/*
 * Implementations are called once per sign-in and must handle a null result.
 */
package app.auth.social

/** Receives the result of a social sign-in (null when it brought nothing back). */
interface LoginCallback {
    fun onComplete(result: LoginResult?)
}

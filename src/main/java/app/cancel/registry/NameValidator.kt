/*
 * A blank or whitespace-only name throws IllegalArgumentException whose message is that text.
 */
package app.cancel.registry

// Checks a registry name: it must not be blank; returns it unchanged.
object NameValidator {
    fun requireName(text: String): String {
        require(text.isNotBlank()) { text }
        return text
    }
}

/*
 * Top-level shortcut that passes text to NameValidator.requireName and returns its result.
 */
package app.cancel.registry

fun requireName(text: String): String = NameValidator.requireName(text)

package app.config.model

/** Paths as the junk path records hold them. */
object PathUtils {
    /** [path] without blanks around it, repeated slashes or a trailing slash. */
    fun cleanPath(path: String): String = path.trim().replace(Regex("/{2,}"), "/").trimEnd('/')
}

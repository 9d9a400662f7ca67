package oooo0ooO.o0oooo.o0oooo.o0Ooo0o0

/** Called fully qualified by the scene pages: Kotlin's shuffled() under a made-up name. */
object o0oooo {
    @JvmStatic
    fun <T> oOoOo0oo(items: Iterable<T>): List<T> = items.shuffled()

    /** Kotlin's compareValues() under a made-up name (the clean pages' comparators). */
    @JvmStatic
    fun <T : Comparable<*>> o0o00Oo(a: T?, b: T?): Int = compareValues(a, b)

    /** Kotlin's lazy() under a made-up name (the Baidu feed loader's manager). */
    @JvmStatic
    fun <T> oo0000Oo(initializer: () -> T): Lazy<T> = lazy(initializer)
}

package oooo0ooO.o0oooo.o0oooo.o0OO0ooO

/** RxJava's Consumer under its shrunk name (the feed list's loader implements it); the shrunk operators hand it on to RxJava 3. */
fun interface ooooOO0_2<T> {
    fun accept(t: T)
}

package oooo0ooO.o0oooo.o0oooo.o0OO0ooO

/** RxJava's Function (apply) under the shrunk name the first commit implements it by; app.ui.award maps with it. */
fun interface oo00Oo0<T, R> {
    fun apply(t: T): R
}

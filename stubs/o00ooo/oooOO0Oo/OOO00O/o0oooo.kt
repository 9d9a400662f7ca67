package o00ooo.oooOO0Oo.OOO00O

/** RxJava's Consumer under the shrunk name the Baidu feed's font-size consumer implements (as oooo0ooO's ooooOO0_2). */
fun interface o0oooo<T> {
    fun accept(t: T)
}

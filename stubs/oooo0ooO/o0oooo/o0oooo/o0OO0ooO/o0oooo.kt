package oooo0ooO.o0oooo.o0oooo.o0OO0ooO

/** RxJava's Action under its shrunk name. */
typealias o0oooo = io.reactivex.rxjava3.functions.Action

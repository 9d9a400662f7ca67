package oooo0ooO.o0oooo.o0oooo.oOOo0O0

/** RxJava's Disposable under its shrunk name (the feed list's pending request). */
typealias ooooOO = io.reactivex.rxjava3.disposables.Disposable

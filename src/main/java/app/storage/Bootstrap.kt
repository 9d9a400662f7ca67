/*
 * Makes a single call the first time this object is initialized.
 */
package app.storage

object Bootstrap {
    init {
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 104)
    }
}

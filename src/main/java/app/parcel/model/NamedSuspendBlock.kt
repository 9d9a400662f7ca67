/*
 * Pairs a name with a suspending block that returns a Boolean, plus a mutable integer state
 * starting at 1. Equality and hashing use only the name and the block. A lambda that does not
 * override equals compares by reference, so two instances with the same name but separately
 * created blocks are unequal.
 */
package app.parcel.model

import o00ooo.oo0OoOOO.o0oooo.oOOoOo00 as decodeText
import ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo as decodeByteString
import ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo as buildString

/**
 * 具名挂起函数
 */
class NamedSuspendBlock(val name: String, val block: suspend () -> Boolean) {
    var state = 1

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NamedSuspendBlock) return false

        val that = o

        return name == that.name && block == that.block
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + block.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeByteString(byteArrayOf(), 34)).append(name)
            .append(decodeText(byteArrayOf(), 246))
            .append(block)
        return buildString(byteArrayOf(), 200, builder)
    }
}

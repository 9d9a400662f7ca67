/*
 * Gives Gson the JSON name for a field when Gson consults its naming strategy, taking the name
 * from the value of a SlotName annotation. The lookup tries several stages in turn: a first table
 * of four values, then StringDecoder, then tables of three, two and two values. It stops at the
 * first stage that gives a non-null name. Each table entry compares the value with a decoded
 * string and builds its name by undoing a running XOR over a byte buffer. If no stage yields a
 * name, the scan moves on to the remaining annotations and finally returns field.name.
 */
package app.ad.model

import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import codec.text.TextDecoder
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

// Maps fields marked with SlotName to their serialized names; other fields keep their own name.
class AnnotationFieldNamingStrategy : FieldNamingStrategy {
    /**
     * Only annotations declared directly on the field are scanned, and the first SlotName whose
     * value resolves to a name wins.
     */
    override fun translateName(field: Field): String {
        val declaredAnnotations = field.declaredAnnotations
        for (annotation in declaredAnnotations) {
            if (annotation is SlotName) {
                val value = annotation.value
                // The when compares value with each decoded string in order using equals, so if
                // two entries decode to the same text, the first one is taken.
                var name: String? = when (value) {
                    ResourceStringDecoder.decode(byteArrayOf(), 198) -> {
                        val bytes = byteArrayOf()
                        // Walks from index 12 down to 1 and replaces each byte with itself XOR its
                        // left neighbour, so the buffer must hold at least 13 bytes. Going
                        // downward reads each neighbour before it is changed, which turns running
                        // XORs back into the original bytes; for example, 3, 6 becomes 3, 5
                        // because 6 xor 3 is 5.
                        for (i in 12 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        // Index 0 has no left neighbour, so it is unmasked with a constant
                        // instead, and only after the loop, because the loop reads the
                        // still-masked byte 0 when it fixes index 1.
                        bytes[0] = (209 xor bytes[0].toInt()).toByte()
                        // The bytes are decoded as UTF-8, so the name can have fewer characters
                        // than the buffer has bytes.
                        String(bytes, Charsets.UTF_8)
                    }

                    // Same unmasking as above, with index 10 as the highest byte touched and its
                    // own constant.
                    ResourceStringDecoder.decode(byteArrayOf(), 145) -> {
                        val bytes = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (124 xor bytes[0].toInt()).toByte()
                        String(bytes, Charsets.UTF_8)
                    }

                    ResourceStringDecoder.decode(byteArrayOf(), 7) -> {
                        val bytes = byteArrayOf()
                        for (i in 9 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (64 xor bytes[0].toInt()).toByte()
                        String(bytes, Charsets.UTF_8)
                    }

                    ResourceStringDecoder.decode(byteArrayOf(), 100) -> {
                        val bytes = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (175 xor bytes[0].toInt()).toByte()
                        String(bytes, Charsets.UTF_8)
                    }

                    else -> null
                }

                // StringDecoder is consulted only when the first table has no match, and a null
                // from it means it has no name for this value either.
                if (name == null) {
                    name = StringDecoder.decode(value)
                    if (name == null) {
                        name = when (value) {
                            ResourceStringDecoder.decode(byteArrayOf(), 98) -> {
                                val bytes = byteArrayOf()
                                for (i in 8 downTo 1) {
                                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                }
                                bytes[0] = (235 xor bytes[0].toInt()).toByte()
                                String(bytes, Charsets.UTF_8)
                            }

                            TextDecoder.decode(byteArrayOf(), 51) -> {
                                val bytes = byteArrayOf()
                                for (i in 13 downTo 1) {
                                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                }
                                // Here the constant is on the right of xor; since xor is
                                // commutative, this is the same unmasking.
                                bytes[0] = (bytes[0].toInt() xor 21).toByte()
                                String(bytes, Charsets.UTF_8)
                            }

                            ResourceStringDecoder.decode(byteArrayOf(), 78) -> {
                                val bytes = byteArrayOf()
                                for (i in 8 downTo 1) {
                                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                }
                                bytes[0] = (29 xor bytes[0].toInt()).toByte()
                                String(bytes, Charsets.UTF_8)
                            }

                            else -> null
                        }

                        // Each further table is reached only while every earlier stage has given
                        // null.
                        if (name == null) {
                            name = when (value) {
                                ResourceStringDecoder.decode(byteArrayOf(), 151) -> {
                                    val bytes = byteArrayOf()
                                    for (i in 10 downTo 1) {
                                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                    }
                                    bytes[0] = (bytes[0].toInt() xor 192).toByte()
                                    String(bytes, Charsets.UTF_8)
                                }

                                ResourceStringDecoder.decode(byteArrayOf(), 248) -> {
                                    val bytes = byteArrayOf()
                                    for (i in 6 downTo 1) {
                                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                    }
                                    bytes[0] = (bytes[0].toInt() xor 2).toByte()
                                    String(bytes, Charsets.UTF_8)
                                }

                                else -> null
                            }

                            if (name == null) {
                                name = when (value) {
                                    TextDecoder.decode(byteArrayOf(), 52) -> {
                                        val bytes = byteArrayOf()
                                        for (i in 7 downTo 1) {
                                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                        }
                                        bytes[0] = (bytes[0].toInt() xor 10).toByte()
                                        String(bytes, Charsets.UTF_8)
                                    }

                                    ResourceStringDecoder.decode(byteArrayOf(), 203) -> {
                                        val bytes = byteArrayOf()
                                        for (i in 8 downTo 1) {
                                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                        }
                                        bytes[0] = (bytes[0].toInt() xor 192).toByte()
                                        String(bytes, Charsets.UTF_8)
                                    }

                                    else -> null
                                }
                            }
                        }
                    }
                }

                // A null here means no stage knew the value, so the loop goes on to the field's
                // other annotations instead of returning.
                if (name != null) {
                    return name
                }
            }
        }
        // Reached when the field has no SlotName or none of its values resolved, so Gson uses the
        // Kotlin field name, for example firstSlot.
        return field.name
    }
}

package com.app.news.ad.ui

// Reverses the byte chaining of embedded strings: every byte from lastIndex down to 1
// was XORed with the byte before it, and the first byte with key.
internal fun bs2str(bytes: ByteArray, lastIndex: Int, key: Int): String {
    for (i in lastIndex downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}

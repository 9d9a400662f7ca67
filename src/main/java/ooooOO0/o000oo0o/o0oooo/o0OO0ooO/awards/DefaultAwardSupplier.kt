/*
 * Builds a new picker on each call, adding five decoded text entries weighted 10, 10, 20, 20 and
 * 70, 130 in total; AwardPools calls it through lazy.
 */
package ooooOO0.o000oo0o.o0oooo.o0OO0ooO.awards

import app.debug.cache.WeightedPicker
import lib.strings.StringDecoder
import strings.lookup.EncodedStringLookup

/**
 * 构建文本奖励的权重池
 */
object DefaultAwardSupplier : () -> WeightedPicker<String> {
    override operator fun invoke(): WeightedPicker<String> {
        val picker = WeightedPicker<String>()
        picker.add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 222)), 10)
        picker.add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 212)), 10)
        picker.add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 101)), 20)
        picker.add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 155)), 20)
        // Weight 70 exceeds the other four entries combined (60).
        picker.add(WeightedPicker.WeightedItem(EncodedStringLookup.decode(byteArrayOf(), 162)), 70)
        return picker
    }
}

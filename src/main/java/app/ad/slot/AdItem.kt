/*
 * Holds an ad item's name, type and label; equality and hashing cover all three, and the text form
 * puts each after a decoded label.
 */
package app.ad.slot

import codec.text.StringCodec
import app.crypto.ByteDecoder

data class AdItem(val name: String, val type: String, val label: String) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdItem) return false
    if (name != other.name) return false
    if (type != other.type) return false
    return label == other.label
  }

  /**
   * Folds the fields in order, each step being 31 times the previous result plus the next field's
   * hash.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + label.hashCode()
    return result
  }

  override fun toString(): String {
    return "${ByteDecoder.decode(byteArrayOf(), 174)}$name" +
        "${ByteDecoder.decode(byteArrayOf(), 174)}$type" +
        "${StringCodec.decode(byteArrayOf(), 235)}$label)"
  }
}

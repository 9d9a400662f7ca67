package app.ad.slot

import codec.text.StringCodec

data class AdItemList(val items: List<AdItem>) {

  /**
   * Returns the first item whose field equals [value]: the type for [from] 1,
   * the label for 2, the name otherwise.
   */
  fun findByType(value: String, from: Int): AdItem? {
    return items.firstOrNull {
      when (from) {
        1 -> it.type == value
        2 -> it.label == value
        else -> it.name == value
      }
    }
  }

  fun matchesType(target: AdItem?): Boolean {
    return target?.type == StringCodec.decode(byteArrayOf(), 50)
  }

  override fun toString(): String {
    return "${StringCodec.decode(byteArrayOf(), 116)}$items)"
  }
}

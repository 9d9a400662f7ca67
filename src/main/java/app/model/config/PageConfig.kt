/*
 * A Timestamp subclass that holds a page count and an enabled flag; the no-argument constructor
 * gives 50 and true. Equality and hashing read only these two fields, so inherited Timestamp state
 * never affects comparison.
 */
package app.model.config

import app.cache.timing.Timestamp
import app.text.StringHelper
import app.text.builder.StringFinisher
import strings.cipher.StringCipher

class PageConfig(
    pageCount: Int,
    enabled: Boolean
) : Timestamp() {
    @JvmField
    var pageCount: Int = 0
    @JvmField
    var enabled: Boolean = false

    init {
        this.pageCount = pageCount
        this.enabled = enabled
    }

    constructor() : this(50, true)

    /**
     * After the parent reset, only pageCount goes back to 50; enabled keeps its current value.
     */
    override fun reset() {
        super.reset()
        pageCount = 50
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o is PageConfig) {
            return pageCount == o.pageCount && enabled == o.enabled
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: 50 and true hash to 50 * 31 + 1 = 1551, and 50 and false hash to 1550.
        return pageCount * 31 + if (enabled) 1 else 0
    }

    override fun toString(): String {
        return StringFinisher.finish(
            byteArrayOf(),
            123,
            StringBuilder().append(
                StringHelper.decode(byteArrayOf(), 242)
            ).append(pageCount).append(
                StringCipher.decode(byteArrayOf(), 17)
            ).append(enabled)
        )
    }
}

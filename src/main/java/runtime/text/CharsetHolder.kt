/*
 * Exposes UTF-8 as a single shared charset for Java callers.
 */
package runtime.text

import java.nio.charset.Charset

/** The charset of the app's texts. */
object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}

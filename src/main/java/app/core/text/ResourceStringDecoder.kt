// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing; called fully qualified.
package app.core.text

object ResourceStringDecoder {
    object StringDecoder {
        object ByteStringDecoder {
            /**
             * Ignores the bytes and returns key as decimal text; for example, key 191 yields
             * "191".
             */
            @JvmStatic
            fun decode(bytes: ByteArray, key: Int): String = key.toString()
        }
    }
}

/*
 * Base for configs that map each inherited key to one of two decoded state values. Subclasses
 * supply which keys count as enabled.
 */
package app.ad.model

import app.text.ByteCipher
import lib.strings.StringDecoder

/**
 * 配置信息基础类
 */
abstract class ListConfigBase: AdStatusNotifier() {
    abstract fun enabledKeys(): List<String>

    /**
     * enabledKeys runs once per refresh. Each key found in its list gets the first value, and any
     * other key gets the second.
     */
    open fun refreshStates() =
        enabledKeys().let {
            keys.forEach { name->
                states[name] = when {
                    it.contains(name) -> StringDecoder.decode(byteArrayOf(-38), 234)
                    else -> ByteCipher.decrypt(byteArrayOf(), 110)
                }
            }
        }
}

/*
 * Holds on/off states for ad list entries. The enabled entries come from a JSON string list in
 * UpdateManager's config, read under a key that is stored encoded. Construction fills the states
 * at once through refreshStates, and toString lists each key with a label and a state word.
 */
package app.ad.model

import app.config.model.UpdateManager
import app.text.ByteCipher
import app.text.StringHelper
import json.parse.util.JsonUtils
import lib.strings.StringDecoder
import java.util.Locale

/**
 * 广告列表配置信息
 */
class AdListConfig: ListConfigBase(){
    init {
        refreshStates()
    }

    override fun enabledKeys(): List<String> {
        val manager = UpdateManager
        // The key is stored as XOR-chained bytes and decoded in place
        val bytes = byteArrayOf()
        // The loop runs from the last byte down, so each byte is XORed with its still-encoded left
        // neighbour. For example, [1, 2, 3] becomes [62, 3, 1] once the first byte is XORed with
        // 63.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (63 xor bytes[0].toInt()).toByte()
        // An empty config string or a null parse result gives an empty list. The entries are
        // lowercased with the default locale.
        return manager.getConfig(String(bytes, Charsets.UTF_8)).let {
            if (it.isNotEmpty()) {
                JsonUtils.parseList(it, String::class.java)?.map { s -> s.lowercase(Locale.getDefault()) }
                    ?: mutableListOf()
            } else {
                mutableListOf()
            }
        }
    }

    /**
     * Keys are joined with the default ", " separator, and a key without a label shows the raw
     * key.
     */
    override fun toString() = keys.joinToString {
        val desc = labels[it] ?: it
        StringHelper.concat(
            desc,
            ':',
            if (stateOf(it) == ByteCipher.decrypt(byteArrayOf(), 166)) ByteCipher.decrypt(byteArrayOf(), 161)
            else StringDecoder.decode(byteArrayOf(), 38)
        )
    }
}

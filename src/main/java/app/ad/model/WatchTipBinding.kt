/*
 * Keeps the same enabled-key states as AdListConfig, but its config key is decoded through
 * ByteCipher. The states are set once, in the constructor.
 */
package app.ad.model

import app.config.model.UpdateManager
import app.text.ByteCipher
import json.parse.util.JsonUtils
import java.util.Locale

class WatchTipBinding: ListConfigBase() {
    init {
        refreshStates()
    }

    /**
     * An empty config string or a null parse gives an empty list, so every key gets the second
     * state value. Entries are lowercased with the default locale.
     */
    override fun enabledKeys(): List<String> = UpdateManager.getConfig(ByteCipher.decrypt(byteArrayOf(), 88)).let {
        if (it.isNotEmpty()) {
            JsonUtils.parseList(it, String::class.java)?.map { s -> s.lowercase(Locale.getDefault()) }
                ?: mutableListOf()
        } else {
            mutableListOf()
        }
    }
}

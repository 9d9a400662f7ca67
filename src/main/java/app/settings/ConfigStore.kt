/*
 * Reads the stored ItemLists configuration from MMKV once, on the first getConfig call, and parses
 * it as JSON with Gson.
 */
package app.settings

import android.util.Log
import app.data.mmkv.MmkvStore
import app.model.state.ItemLists
import com.google.gson.Gson

class ConfigStore {

    private val configHolder = lazy {
        val config: String = MmkvStore.instanceLazy.value.kv.decodeString(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 57), ""
        )
        Log.i(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 170),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 25) + config
        )
        // Gson throws on malformed JSON; the error is printed and null is returned instead.
        val b = try {
            Gson().fromJson(config, ItemLists::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A missing key decodes to the empty default, for which Gson gives null, so both that case
        // and a parse failure yield three empty lists.
        b ?: ItemLists(
            arrayListOf(), arrayListOf(), arrayListOf()
        )
    }

    companion object {
        /**
         * Using this lazy instance shares one cached config; calling ConfigStore() directly builds
         * a separate, independently loaded cache.
         */
        val  factory = lazy {
            ConfigStore()
        }
    }

    fun getConfig(): ItemLists {
        return configHolder.value
    }
}

package welrerel

import app.main.mine.menu.local.LocalStore
import app.mine.menu.account.log.Logger
import app.mine.menu.model.MenuSection
import store.ConfigStore
import com.google.gson.Gson

/** Gson + LocalStore implementation. */
class GsonConfigStore : ConfigStore {

    override fun save(section: MenuSection): Boolean {
        // Serialize with Gson
        val json: String? = try {
            Gson().toJson(section)
        } catch (e: Exception) {
            e.printStackTrace(); null
        }

        Logger.log(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 35),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 105) + json
        )

        // Persist only non-empty JSON
        if (!json.isNullOrEmpty()) {
            LocalStore.instance.kv.encode(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 168), json)
        } else return false
        // Return true if we actually saved a non-empty payload


        return true
    }

    override fun load(): MenuSection? {
        // Read raw JSON string (empty string means nothing saved)
        val json: String = LocalStore.instance.kv.decodeString(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 132),        // key
            ""           // default ""
        )

        // Log the payload
        Logger.log(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 213),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 23) + json
        )

        // Empty → no saved section
        if (json.isEmpty()) return null

        // Deserialize
        val parsed: MenuSection? = try {
            Gson().fromJson(json, MenuSection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Return the parsed section (may be null if JSON invalid)
        return parsed
    }
}

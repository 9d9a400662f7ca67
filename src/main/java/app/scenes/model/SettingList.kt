/*
 * Wraps a nullable list of scene settings and compares by that list's contents, so two wrappers
 * with equal lists are equal and share a hash code.
 */
package app.scenes.model

class SettingList(var list: List<SceneSetting>?) {

    // The list under the name that the toolbox page reads
    val items: List<SceneSetting>?
        get() = list

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SettingList) {
            val settingList = other as SettingList
            // Two null lists count as equal here, since == on nulls is true, which matches
            // hashCode returning 0 for null.
            if (list == settingList.list) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 218)).append(list)
        return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo(byteArrayOf(), 52, builder)
    }

}

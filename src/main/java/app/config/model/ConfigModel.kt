/*
 * Holds one static, volatile string that any thread may read or replace.
 */
package app.config.model

/**
 * The key of the device report's cipher (16 characters: AES key and IV). The code doesn't hold it; the
 * party that hands it out sets it here.
 */
object ConfigModel {
    @Volatile
    @JvmStatic
    var config: String = ""
}

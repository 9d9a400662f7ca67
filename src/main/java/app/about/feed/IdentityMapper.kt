/*
 * Returns its argument unchanged, so as joinToString's transform it leaves each pair as it is.
 */
package app.about.feed

object IdentityMapper : (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }

}

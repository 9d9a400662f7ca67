/*
 * Because this is a data class, environments compare equal by name. RELEASE and TEST are shared
 * instances.
 */
package app.launcher.environment

/** An environment that the app can run against (release, test...), by name. */
data class AppEnvironment(val name: String) {
    companion object {
        @JvmField
        val RELEASE = AppEnvironment("release")

        @JvmField
        val TEST = AppEnvironment("test")
    }
}

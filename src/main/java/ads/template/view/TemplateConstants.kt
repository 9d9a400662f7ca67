/*
 * Holds a fixed int array of 1, 2 and 3, exposed to Java as a static field.
 */
package ads.template.view

object TemplateConstants {
    @JvmField
    val values = intArrayOf(1, 2, 3)
}

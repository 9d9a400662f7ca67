/*
 * Holds one package's name, label, version name and code, optional icon, size and description.
 */
package app.data.dao

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val label: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable?,
    val size: Long,
    val description: String,
)

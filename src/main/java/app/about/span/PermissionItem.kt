package app.about.span

import androidx.annotation.DrawableRes

/** One permission that the welcome dialog explains: its icon, its name, what it is for, and its key. */
data class PermissionItem(
    @DrawableRes val icon: Int,
    val name: String,
    val desc: String,
    val key: String,
)

package app.core.lock.text.label

/** The label (the ad scene) that a flow item's title names: the title without surrounding blanks. */
fun resolveLabel(title: String): String = title.trim()

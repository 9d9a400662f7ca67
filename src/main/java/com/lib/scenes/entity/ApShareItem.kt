package com.lib.scenes.entity

/** A step row of the hotspot page: its title and its state ([tag] 3 once the step is done). */
data class ApShareItem(val tag: Int, val title: String)

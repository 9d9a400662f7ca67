package app.ad.ui

import app.base.model.EntryData

class ItemSpec(
    val key: String,
    val value: EntryData,
    val description: String
)

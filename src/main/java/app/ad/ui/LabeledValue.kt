package app.ad.ui

import app.base.model.EntryData

class LabeledValue(
    val label: String,
    val payload: EntryData
)

package com.vellafen.peldenia.widget

// CoverScrollView's scroll mode: DEFAULT lets the view scroll itself.
enum class ScrollMode { DEFAULT }

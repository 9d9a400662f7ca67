package app.module.content.words.ui.search.data

/** One hot search word of the hot-word service. */
class HotwordEntity(val word: String = "")

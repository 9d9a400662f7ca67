package app.clean.document.ui

/** The page whose document rows [OpenFileHandler] opens. */
class OpenFileOwner(@JvmField val fragment: DocumentSortFragment)

package app.clean.document.ui

/** The document sort page's list set-up; its group rows' expand callback ([ListUpdateLambda]) reads the page from it. */
class InitListLambda(@JvmField val `this$0`: DocumentSortFragment)

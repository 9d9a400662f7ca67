package app.ui.base

/**
 * Posted by BaseViewModel.launch just before its block runs.
 */
object ShowLoadingEvent : UiEvent()

package app.ui.base

/**
 * Posted by BaseViewModel.launch after its block finishes without throwing.
 */
object HideLoadingEvent : UiEvent()

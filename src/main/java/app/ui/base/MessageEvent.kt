package app.ui.base

/**
 * Carries an exception message; ToastObserver ignores it when message is null.
 */
class MessageEvent(val message: String?) : UiEvent()

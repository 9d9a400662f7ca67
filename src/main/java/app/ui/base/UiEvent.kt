/*
 * Sealed root of the events that BaseViewModel posts and ToastObserver handles exhaustively.
 */
package app.ui.base

sealed class UiEvent

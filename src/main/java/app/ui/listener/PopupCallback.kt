/*
 * A pair of callbacks that a popup can invoke when it is shown and when it is dismissed.
 */
package app.ui.listener

interface PopupCallback {
    fun onShow()
    fun onDismiss()
}

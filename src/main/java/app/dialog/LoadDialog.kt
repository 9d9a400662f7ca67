/*
 * A single call that asks the implementer to close its loading dialog.
 */
package app.dialog

// A page's loading dialog.
interface LoadDialog {
    fun dismissLoading()
}

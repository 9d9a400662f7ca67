/*
 * Lets the sheet's listener reach the page's password fragment without knowing the page's type.
 */
package app.ui.password.dialog

/** A page that holds the network's action sheet, for the sheet's menu listener. */
interface DialogHolder {
    fun getPasswordFragment(): PasswordFragment
}

/*
 * Creates an AdActionHandler with a fresh LazyHolder when the requested class can be assigned from
 * it, such as ViewModel itself, and throws IllegalArgumentException for any other class.
 */
package app.mine.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mine.menu.account.config.LazyHolder
import lib.strings.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(AdActionHandler::class.java)) {
            return AdActionHandler(LazyHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 90))
    }
}

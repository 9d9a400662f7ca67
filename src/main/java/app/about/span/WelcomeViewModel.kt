/*
 * Holds the dialog's two texts as LiveData for the view to observe; buildHint only returns the
 * linked text and posts nothing, so callers set hintText themselves.
 */
package app.about.span

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the welcome dialog shows: the app's info line, and the consent hint with its links. */
class WelcomeViewModel : ViewModel() {

    val infoText = MutableLiveData<CharSequence>()

    val hintText = MutableLiveData<CharSequence>()

    /** [text] with the links to the user agreement and the privacy policy made clickable. */
    fun buildHint(text: CharSequence): CharSequence = LinkSpanBuilder().buildSpannableText(text)
}

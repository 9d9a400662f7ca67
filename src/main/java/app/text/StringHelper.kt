// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.nio.charset.Charset

/**
 * Methods taking bytes and key build their result from key alone, as decimal text: key 7 gives "7"
 * and key -12 gives "-12". Methods taking a builder append to it, so the caller's builder keeps
 * the added text after the call and can take further appends.
 */
object StringHelper {

    // The hidden text itself: the key as decimal text.

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Same as decode: key 300 gives "300".
     */
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Returns key's decimal text, e.g. key 0 gives "0".
     */
    @JvmStatic
    fun encodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Returns key's decimal text; out is left as given and charset is never consulted.
     */
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = key.toString()

    // Appends the text to the builder and returns the built string.

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Builder "ab" with key 5 becomes "ab5", which is also returned.
     */
    @JvmStatic
    fun decodeTail(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * The builder's earlier content stays in front: "x" with key 10 gives "x10".
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Returns everything in the builder, not just the added digits.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * An empty builder with key 3 gives just "3".
     */
    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * A negative key adds its sign: "v" with key -1 gives "v-1".
     */
    @JvmStatic
    fun appendLookup(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * On an empty builder, two calls with key 2 return "2" and then "22".
     */
    @JvmStatic
    fun appendTextAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Leaves the builder holding the returned text, so later appends continue after it.
     */
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Builder "id:" with key 42 returns "id:42".
     */
    @JvmStatic
    fun buildEncoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * The key's digits always go at the end of the builder: "pre" with key 9 gives "pre9".
     */
    @JvmStatic
    fun buildWithEncodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Returns the full builder text; with key 100 on "n=" that is "n=100".
     */
    @JvmStatic
    fun completeString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Same behavior as decodeTail: the builder plus key's digits, returned whole.
     */
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Appends key's digits: "a_" with key 3 gives "a_3".
     */
    @JvmStatic
    fun fileName(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Key Int.MIN_VALUE adds "-2147483648", its full decimal form.
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Returns the builder's whole text after adding key's digits, e.g. "" with key 8 gives "8".
     */
    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Builder "m" with key 12 gives "m12", and the builder also ends as "m12".
     */
    @JvmStatic
    fun finishMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Returns a new String; later changes to the builder do not alter it.
     */
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Each call grows the builder by the number of key's digits, plus one for a minus sign.
     */
    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Appends key's digits and returns the whole text: "t" with key 6 gives "t6".
     */
    @JvmStatic
    fun format(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Builder "a" with key 77 returns "a77".
     */
    @JvmStatic
    fun joinMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    // Appends the text, then the value, and returns the built string.

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * The Int value follows key's digits with no separator: key 1 and value 23 give "123".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Builder "s", key 2 and value "x" return "s2x".
     */
    @JvmStatic
    fun appendDecodedAndText(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Key 4 and value "ok" add "4ok" to the builder, and the whole builder is returned.
     */
    @JvmStatic
    fun appendDecodedThen(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Same result as appendDecodedThen: key's digits, then value.
     */
    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * An empty value adds only key's digits: key 8 and "" give "8".
     */
    @JvmStatic
    fun appendEncoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * The builder keeps the whole result, e.g. "q" becomes "q5v" for key 5 and value "v".
     */
    @JvmStatic
    fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * The digits of key and value run together: key 12 with value 3 adds "123", the same as key 1
     * with value 23.
     */
    @JvmStatic
    fun appendLabelThenNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Same as appendLabelThenNumber; a negative value adds its minus sign, so key 1 and value -2
     * add "1-2".
     */
    @JvmStatic
    fun appendTextThenNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Key 0 and value 0 add "00" to the builder.
     */
    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Key 3 and value "abc" give "3abc" on an empty builder.
     */
    @JvmStatic
    fun buildText(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Builder "/", key 2 and value "x" return "/2x".
     */
    @JvmStatic
    fun composeLink(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Returns the complete builder text after key's digits and value are added.
     */
    @JvmStatic
    fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * The order is fixed: key's digits always come before value.
     */
    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * String value form: key 9 and "z" add "9z".
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()

    /**
     * Unlike the String overload, this returns the builder itself, so calls can be chained before
     * toString().
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(key.toString()).append(value)

    // Joins the text and a view tag (data-binding mapper messages).

    @JvmStatic
    fun appendMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * A null tag is appended as "null": key 1 with a null tag gives "1null".
     */
    @JvmStatic
    fun concatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * The tag is appended as its toString() text, after key's digits.
     */
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * Builder "e" with key 4 and tag "t" returns "e4t".
     */
    @JvmStatic
    fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * Same output as buildTagMessage for the same arguments.
     */
    @JvmStatic
    fun buildTaggedMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * Returns the whole builder, not only the key and tag part.
     */
    @JvmStatic
    fun composeTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * A tag whose toString() is "v", with key 10, adds "10v".
     */
    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * The builder keeps the appended key and tag after the call.
     */
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * Same as decodeAppend: key's digits, then the tag's text.
     */
    @JvmStatic
    fun decodeConcat(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    // A new builder that starts with the text; the view it is meant for is not used.

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * The new builder starts as key's digits, e.g. key 11 gives "11".
     */
    @JvmStatic
    fun newStatusBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Returns a fresh builder on each call; the view passed in is left untouched.
     */
    @JvmStatic
    fun builderFor(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Key -5 yields a builder holding "-5".
     */
    @JvmStatic
    fun createStringBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Same as createStringBuilder; further appends continue after the digits.
     */
    @JvmStatic
    fun createStringBuilderWith(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Key 99 yields a builder holding "99", ready for more appends.
     */
    @JvmStatic
    fun textBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Makes a new builder per call, so two calls never share content.
     */
    @JvmStatic
    fun decodeTextBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Key 1 gives a builder holding "1".
     */
    @JvmStatic
    fun decodeWithView(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    /**
     * Same as decodeWithView.
     */
    @JvmStatic
    fun decodeWithView2(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    // Plain operations behind hidden names, done on the visible arguments.

    @JvmStatic
    fun applyAlpha(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        // Sets alpha as given, e.g. 0.5f for half transparency; no range check is done here.
        view.alpha = alpha
    }

    @JvmStatic
    fun setAlphaChecked(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        // Assigns alpha unchanged, just as applyAlpha does.
        view.alpha = alpha
    }

    @JvmStatic
    fun applyValue(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        // visibility should be View.VISIBLE, INVISIBLE or GONE; it is passed straight to the view.
        view.visibility = visibility
    }

    @JvmStatic
    fun applyToView(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        // Same assignment as applyValue.
        view.visibility = visibility
    }

    /**
     * Returns value unchanged; bytes and key do not affect it.
     */
    @JvmStatic
    fun checkValue(bytes: ByteArray, key: Int, value: Boolean): Boolean = value

    /**
     * Returns value unchanged, so true stays true and false stays false.
     */
    @JvmStatic
    fun decodeBoolean(bytes: ByteArray, key: Int, value: Boolean): Boolean = value

    /**
     * Null counts as false: true gives true, while false or null give false.
     */
    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

    /**
     * Returns the resources' current display metrics object.
     */
    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    /**
     * Returns the view's adapter, or null when none is set.
     */
    @JvmStatic
    fun getRecyclerAdapterFromBytes(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? =
        view.adapter

    /**
     * Same as getRecyclerAdapterFromBytes: the adapter, or null.
     */
    @JvmStatic
    fun invokeEncoded(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    // Event parameters: a map holding the text as key and the value; the event name is the text.

    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(key.toString() to value)

    /**
     * Key 2 and value "x" give the single-entry map {"2"="x"}.
     */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(key.toString() to value)

    /**
     * Makes a new map per call, so callers may add entries freely.
     */
    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(key.toString() to value)

    /**
     * Unlike newParams, value may be null: key 7 and null give {"7"=null}.
     */
    @JvmStatic
    fun newEventObject(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatcher (app.debug.cache.EventDispatcher) is not in the tree yet, so these
    // cannot hand the event on; they do nothing until it exists.

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun sendParams(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    // Helpers without a hidden part.

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    /**
     * Same as newBuilder(text): a new builder holding text.
     */
    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)

    /**
     * Plain concatenation: "a" and "b" give "ab".
     */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /**
     * The separator goes between the parts: "a", '/' and "b" give "a/b".
     */
    @JvmStatic
    fun concat(first: String, separator: Char, second: String): String = first + separator + second

    /**
     * Same as concat(first, second).
     */
    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    /**
     * Same as concat(first, second), with no separator.
     */
    @JvmStatic
    fun join(first: String, second: String): String = first + second

    /**
     * Count 3 and unit "km" give "3km"; no space is added.
     */
    @JvmStatic
    fun countWithUnit(count: Int, unit: String): String = count.toString() + unit

    /**
     * Value "a" (hash code 97), hash 0 and factor 31 give 3007; large results wrap around, as Int
     * arithmetic does.
     */
    @JvmStatic
    fun hashCombine(value: String, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /**
     * Appends text and then suffix, and returns the whole builder: "x", "y" and '!' give "xy!".
     */
    @JvmStatic
    fun buildWithSuffix(builder: StringBuilder, text: String, suffix: Char): String =
        builder.append(text).append(suffix).toString()

    /**
     * Same as buildWithSuffix; the builder keeps the added text.
     */
    @JvmStatic
    fun appendTextAndChar(builder: StringBuilder, text: String, suffix: Char): String =
        builder.append(text).append(suffix).toString()

    /**
     * Same as buildWithSuffix: text, then the single char.
     */
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, text: String, suffix: Char): String =
        builder.append(text).append(suffix).toString()

    /**
     * Same as buildWithSuffix; returns the whole builder text.
     */
    @JvmStatic
    fun buildString(builder: StringBuilder, text: String, suffix: Char): String =
        builder.append(text).append(suffix).toString()

    /**
     * Colours text from start up to end; positions outside the text make setSpan throw
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /**
     * Same as setColorSpan.
     */
    @JvmStatic
    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /**
     * style is a Typeface style such as Typeface.BOLD, applied over the same start-to-end range.
     */
    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * Same as setStyleSpan.
     */
    @JvmStatic
    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    // Colours each keyword found in the text.
    @JvmStatic
    fun highlight(text: String, keywords: Array<out String?>, color: Int): SpannableString {
        // The spans go on a copy, and text itself, a String, stays unchanged.
        val spannable = SpannableString(text)
        for (keyword in keywords) {
            if (keyword == null) continue
            // Only the first match of each keyword is coloured, and matching is case-sensitive: in
            // "Red red", keyword "red" colours positions 4 to 7 only.
            val start = text.indexOf(keyword)
            if (start < 0) continue
            // Exclusive-exclusive means the span does not grow over text later inserted at its
            // edges; overlapping keywords each get their own span.
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @JvmStatic
    fun logError(message: String, value: String?, tag: String) {
        // A null value is appended as the text "null", so "id=" with null logs "id=null".
        Log.e(tag, message + value)
    }

    @JvmStatic
    fun logErrorMessage(message: String, value: String?, tag: String) {
        // Same as logError.
        Log.e(tag, message + value)
    }
}

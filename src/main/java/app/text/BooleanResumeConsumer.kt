/*
 * Top-level helper functions that build strings, fill collections, write log lines and set view
 * properties for callers elsewhere in the app. None of them keeps state of its own; the caller
 * supplies the StringBuilder, map, list, counter or view, and the helper changes it in place. Many
 * then return builder.toString(), so a call site can append its last pieces and get the finished
 * text in one step. Some helpers pair that building with a sink such as Logger.log,
 * android.util.Log, Reporter.report or EventTracker.track. Others put entries into maps, lists, a
 * Hashtable or a BouncyCastleProvider, or compute a small arithmetic result.
 */
package app.text

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media2.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.kwad.sdk.core.b.a_2
import com.kwad.sdk.core.report.ReportAction
import com.kwad.sdk.core.report.c_2
import com.kwad.sdk.core.response.model.AdTemplate
import com.tz.gg.kits.textscale.TextScaleTextView
import com.umeng.commonsdk.debug.UMLogUtils
import com.vimedia.ad.common.ADParam
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import support.collection.ParamBundle
import support.media.player.ItemEventTask
import support.media.player.PlayerSession
import support.observe.EntryCallback
import codec.strings.EncodedStrings
import app.analytics.event.core.EventTracker
import app.base.common.data.model.types.pair.KeyValue
import codec.text.TextDecoder
import app.core.base.report.Reporter
import codec.text.StringCodec
import app.feature.module.base.common.env.AppInfo
import app.log.Logger
import app.feature.module.base.common.model.Params
import app.feature.module.base.common.model.StateInfo
import app.util.lazy.api.Counter
import app.ui.widget.wheel.NumberRangeAdapter
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERObjectIdentifier
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

// Shared helpers for string building, logging and view setup.
// Where only a view or value is checked, the encoded-string arguments (bytes and key) are not used.

fun concatWithChar(s: String?, c: Char, s1: String?): String = "$s$c$s1"
/**
 * Appends the four pieces in argument order; a null string is appended as the text "null" instead
 * of being skipped, as in every StringBuilder helper here.
 */
fun appendFour(o: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) { o.append(s); o.append(s1); o.append(s2); o.append(s3) }
/**
 * The fragment is rendered through its toString(), and a null fragment gives "null".
 */
fun concatWithFragment(s: String?, f: Fragment?, s1: String?): String = "$s$f$s1"
fun newBuilderForView(view: TextScaleTextView, s: String?): StringBuilder = StringBuilder()
fun concatWithLong(s: String?, l: Long): String = "$s$l"
/**
 * Appends s to the caller's builder, then logs the builder's whole contents, including anything
 * the caller put there earlier, with s1 as the tag and e as the attached throwable.
 */
fun logWithThrowable(s: String?, o: StringBuilder, s1: String?, e: Throwable?) { o.append(s.toString()); Logger.log(s1, o.toString(), e) }
fun newBuilderWithText(s: String, s1: String?): StringBuilder = StringBuilder(s).append(s1)
fun logErrorConcat(s: String?, s1: String?, s2: String?) { Log.e(s2, "$s$s1") }
fun logInfoInt(o: StringBuilder, i: Int, s: String?) { o.append(i); Log.i(s, o.toString()) }
/**
 * Only s is lowercased, using the default locale, and s1 is used as given. For example, s =
 * "Hello" and s1 = "he" gives true, but s1 = "He" gives false because the capital H never appears
 * in "hello".
 */
fun containsLowercase(s: String, s1: String): Boolean = s.lowercase(Locale.getDefault()).contains(s1)
fun setImageDecodedVisibility(bs: ByteArray, i: Int, iv: ImageView, i1: Int) { iv.visibility = i1 }
fun logInfoIntTag(o: StringBuilder, i: Int, s: String?) { o.append(i); a_2.a(s, o.toString()) }
fun newBuilderWithChar(s: String?, c: Char): StringBuilder = StringBuilder().append(s).append(c)
fun appendIntAndThree(o: StringBuilder, i: Int, s: String?, s1: String?, s2: String?) { o.append(i); o.append(s); o.append(s1); o.append(s2) }
/**
 * Each int goes under the key that follows it in the argument list. If two keys are equal, the
 * later put wins; with s equal to s1, the map ends up holding i1 under that key.
 */
fun putIntEntries(i: Int, m: HashMap<String, Any?>, s: String, i1: Int, s1: String, i2: Int, s2: String, i3: Int, s3: String) { m[s] = i; m[s1] = i1; m[s2] = i2; m[s3] = i3 }
fun appendIntStrings(o: StringBuilder, i: Int, s: String?, s1: String?): String { o.append(i); o.append(s); o.append(s1); return o.toString() }
fun logWarnBoolThrowable(o: StringBuilder, z: Boolean, s: String?, e: Throwable?) { o.append(z); Logger.log(s, o.toString(), e) }
fun logWarnConcat(s: String?, s1: String?, s2: String?) { Log.w(s2, "$s$s1") }
fun appendTwoStrings(o: StringBuilder, s: String?, s1: String?): String { o.append(s); o.append(s1); return o.toString() }
fun appendIntStringAndReturn(o: StringBuilder, i: Int, s: String?): String { o.append(i); o.append(s); return o.toString() }
fun appendDecodedThenString(bs: ByteArray, i: Int, o: StringBuilder, s: String?): String { o.append(StringCodec.decode(bs, i)); o.append(s); return o.toString() }
fun appendDecodedAndInt(bs: ByteArray, i: Int, o: StringBuilder, i1: Int) { o.append(StringCodec.decode(bs, i)); o.append(i1) }
/**
 * The leading Int goes to the StringBuilder(Int) constructor and only sets the initial capacity.
 * The result holds just the four strings; for example, 16 with "a", "b", "c", "d" gives "abcd".
 */
fun newBuilderFiveStrings(i: Int, s: String?, s1: String?, s2: String?, s3: String?): StringBuilder = StringBuilder(i).append(s).append(s1).append(s2).append(s3)
fun setAdapterWithInts(i: Int, i1: Int, wv: WheelView) { wv.adapter = NumberRangeAdapter(i, i1) }
fun recyclerAdapterFromBytes(bs: ByteArray, i: Int, v: RecyclerView): RecyclerView.Adapter<*>? = v.adapter
fun concatWithInt(s: String?, i: Int, s1: String?): String = "$s$i$s1"
fun appendDecodedReturn(bs: ByteArray, i: Int, o: StringBuilder, s: String?): String { o.append(EncodedStrings.decode(bs, i)); o.append(s); return o.toString() }
fun setTextDecodedVisibility(bs: ByteArray, i: Int, tv: TextView, i1: Int) { tv.visibility = i1 }
/**
 * Integer.toHexString treats the value as unsigned and uses lowercase digits without padding, so
 * 255 gives "ff" and -1 gives "ffffffff".
 */
fun appendHexThenString(i: Int, o: StringBuilder, s: String?) { o.append(Integer.toHexString(i)); o.append(s) }
/**
 * Counts from the end, so i = 1 returns the last element. For a list of size 5, i = 2 reads index
 * 3. An i of 0, or an i larger than the size, falls outside the list and throws
 * IndexOutOfBoundsException.
 */
fun listFromEnd(list: List<Any?>, i: Int): Any? = list[list.size - i]
/**
 * A null s becomes "null" through toString(), so null with i = 1 returns 5, not 1.
 */
fun stringLengthPlus(s: String?, i: Int): Int = s.toString().length + i
fun appendDecodedThenString2(bs: ByteArray, i: Int, o: StringBuilder, s: String?) { o.append(StringCodec.decode(bs, i)); o.append(s) }
fun concatWithFiveParts(s: String?, i: Int, s1: String?, i1: Int, s2: String?): String = "$s$i$s1$i1$s2"
/**
 * Stores v under s and the state's value under s2, then hands back the state's timestamp for the
 * caller to store or compare.
 */
fun putAndCreateLong(m: HashMap<String, Any?>, s: String, v: String?, liveState: StateInfo, s2: String): Long? { m[s] = v; m[s2] = liveState.value(); return liveState.timestamp() }
fun putFromHolder(liveState: StateInfo, m: HashMap<String, Any?>, s: String) { m[s] = liveState.value() }
fun appendIntCharReturn(o: StringBuilder, i: Int, c: Char): String { o.append(i); o.append(c); return o.toString() }
fun appendCodeThenString(o: StringBuilder, s: String?): String { o.append(AppInfo.summary()); o.append(s); return o.toString() }
fun logInfoConcat(s: String?, s1: String?, s2: String?) { a_2.a(s2, "$s$s1") }
fun appendClassNameAndString(o: Any, o2: StringBuilder, s: String?): String { o2.append(o.javaClass.name); o2.append(s); return o2.toString() }
fun appendPositionDescription(parser: XmlPullParser, o: StringBuilder, s: String?): String { o.append(parser.positionDescription); o.append(s); return o.toString() }
fun appendDecodedReturnOnly(bs: ByteArray, i: Int, o: StringBuilder): String { o.append(StringCodec.decode(bs, i)); return o.toString() }
fun appendThreeStrings(o: StringBuilder, s: String?, s1: String?, s2: String?) { o.append(s); o.append(s1); o.append(s2) }
fun logInfoConcatPlain(s: String?, s1: String?, s2: String?) { Log.i(s2, "$s$s1") }
fun appendLongAndReturn(o: StringBuilder, l: Long, s: String?): String { o.append(l); o.append(s); return o.toString() }
fun concatIntString(i: Int, s: String?): String = "$i$s"
/**
 * As with the other StringBuilder(Int) helpers, i is only the capacity. The text is s followed by
 * the decimal digits of i2; for example, 10 with "x=" and 3 gives "x=3".
 */
fun formatIntWithRadix(i: Int, s: String?, i2: Int): String = StringBuilder(i).append(s).append(i2).toString()
/**
 * Reports the text built so far with code i2. It then returns a fresh builder that starts with s,
 * so the caller can begin the next message without reusing the old one.
 */
fun appendDecodedAndNotify(i: Int, o: StringBuilder, live: Reporter, i2: Int, s: String?): StringBuilder { o.append(EncodedStrings.describe(i)); live.report(i2, o.toString()); return StringBuilder().append(s) }
/**
 * start and end are character offsets into ss and must lie within its length with start not after
 * end, or setSpan throws. The flags decide whether text inserted at the span's edges is covered by
 * the span.
 */
fun setForegroundSpan(color: Int, ss: SpannableString, start: Int, end: Int, flags: Int) { ss.setSpan(ForegroundColorSpan(color), start, end, flags) }
/**
 * Divides the counter's current count by d and renders the quotient in decimal.
 */
fun divideLongToString(live: Counter, d: Long): String = (live.count() / d).toString()
fun appendStringAndLogInfo(o: StringBuilder, s: String?, tag: String?) { o.append(s); Log.i(tag, o.toString()) }
fun appendIntsAndLogInfo(o: StringBuilder, i: Int, s: String?, i2: Int, tag: String?) { o.append(i); o.append(s); o.append(i2); Log.i(tag, o.toString()) }
/**
 * The default comes from s.toInt(), which runs before optInt. A non-numeric s therefore throws
 * NumberFormatException even when key is present in jo; otherwise the stored int is returned, or
 * s's value when the key is missing.
 */
fun parseIntWithDefault(s: String, jo: JSONObject, key: String?) = jo.optInt(key, s.toInt())
// The first int is added to the measured height to give the bottom edge.
fun layoutViewByHeight(view: View, h: Int, i: Int, i2: Int, i3: Int) { view.layout(i, i2, i3, view.measuredHeight + h) }
/**
 * Same offset and flag rules as setForegroundSpan, with a StyleSpan built from the style constant,
 * such as bold or italic.
 */
fun setStyleSpan(style: Int, ss: SpannableString, start: Int, end: Int, flags: Int) { ss.setSpan(StyleSpan(style), start, end, flags) }
fun newBuilderStringIntString(s1: String?, i: Int, s2: String?): StringBuilder = StringBuilder().append(s1).append(i).append(s2)
fun appendStringAndChar(o: StringBuilder, s: String?, c: Char): String { o.append(s); o.append(c); return o.toString() }
fun appendIntsAndTwo(o: StringBuilder, i: Int, s: String?, s2: String?) { o.append(i); o.append(s); o.append(s2) }
fun concatFourWithInt(s1: String?, i: Int, s2: String?, i2: Int): String = "$s1$i$s2$i2"
fun putObjectIdentifier(s: String, h: Hashtable<String, Any?>, key: String) { h[key] = DERObjectIdentifier(s) }
fun appendViewExceptionLabel(v: RecyclerView, o: StringBuilder): String { o.append(v.exceptionLabel()); return o.toString() }
fun setLayoutDecodedVisibility(bs: ByteArray, i: Int, layout: LinearLayout, i2: Int) { layout.visibility = i2 }
fun logErrorExceptionConcat(s: String?, e: Exception?, s2: String?) { Log.e(s2, s + e) }
/**
 * Stores m2 under s in the parent map, then returns a new empty map with initial capacity i. This
 * lets the caller move straight on to filling the next nested map.
 */
fun putMapAndNewMap(m: HashMap<String, Any?>, s: String, m2: HashMap<String, Any?>, i: Int): HashMap<String, Any?> { m[s] = m2; return HashMap(i) }
/**
 * Int arithmetic wraps on overflow. For example, "a" has hash code 97, so h = 1 and m = 31 give
 * (97 + 1) * 31 = 3038.
 */
fun hashScaled(s: String, h: Int, m: Int) = (s.hashCode() + h) * m
fun fileExists(s: String) = File(s).exists()
fun newBuilderWithCharOnly(c: Char): StringBuilder = StringBuilder().append(c)
/**
 * The builder already holds a key prefix from the caller. The identifier's text is appended to it,
 * and the combined string becomes the provider property key mapped to v.
 */
fun appendIdentifierAndPut(o: StringBuilder, oid: DERObjectIdentifier?, provider: BouncyCastleProvider, v: String) { o.append(oid); provider.put(o.toString(), v) }
/**
 * Starting an activity from a Context that is not an Activity normally needs
 * FLAG_ACTIVITY_NEW_TASK in flags, or startActivity throws.
 */
fun startActivityWithFlags(context: Context, cls: Class<*>, flags: Int) { val i = Intent(context, cls); i.addFlags(flags); context.startActivity(i) }
fun newBuilderThreeStrings(s1: String?, s2: String?, s3: String?): StringBuilder = StringBuilder().append(s1).append(s2).append(s3)
fun appendAnyAndChar(o: StringBuilder, a: Any?, c: Char): String { o.append(a); o.append(c); return o.toString() }
/**
 * i sets only the builder's capacity; the logged message is s followed by i2, under tag s2.
 */
fun logWarnIntStringInt(i: Int, s: String?, i2: Int, s2: String?) { Log.w(s2, StringBuilder(i).append(s).append(i2).toString()) }
/**
 * javaClass.name gives the fully qualified class name, including the package.
 */
fun classNameOfObject(a: Any, o: StringBuilder): String { o.append(a.javaClass.name); return o.toString() }
fun appendExceptionString(e: Exception, o: StringBuilder): String { o.append(e.toString()); return o.toString() }
fun newDecodedConsumer(bs: ByteArray, i: Int, s: String): ParamBundle<Any?> = ParamBundle()
fun reportAdTemplate(l: Long, adTemplate: AdTemplate?) { c_2.a(ReportAction(l, adTemplate)) }
fun appendDecodedWithTag(bs: ByteArray, i: Int, o: StringBuilder, s: String?) { o.append(EncodedStrings.decode(bs, i)); o.append(s) }
fun newBuilderFiveConcat(s1: String?, s2: String?, s3: String?, s4: String?, s5: String?): StringBuilder = StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5)
fun displayMetricsFromBytes(bs: ByteArray, i: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
fun appendIntsAndStrings(o: StringBuilder, i1: Int, s1: String?, i2: Int, s2: String?) { o.append(i1); o.append(s1); o.append(i2); o.append(s2) }
/**
 * Adds the four values in order, including nulls, so the list always grows by exactly four.
 */
fun addFourToList(list: ArrayList<Any?>, s1: String?, s2: String?, s3: String?, s4: String?) { list.add(s1); list.add(s2); list.add(s3); list.add(s4) }
fun appendDecodedAndAny(bs: ByteArray, i: Int, o: StringBuilder, a: Any?): String { o.append(EncodedStrings.decode(bs, i)); o.append(a); return o.toString() }
/**
 * Appends AppInfo.describe(i) to whatever the caller has already built, then logs the whole
 * builder with the throwable under tag s.
 */
fun logWithThrowableInt(i: Int, o: StringBuilder, s: String?, e: Throwable?) { o.append(AppInfo.describe(i)); Logger.log(s, o.toString(), e) }
fun logDebugConcat(s: String?, i: Int, s2: String?) { Log.d(s2, s + i) }
fun appendDecodedToNewBuilder(bs: ByteArray, i: Int, view: TextView): StringBuilder = StringBuilder()
fun newBuilderForTextDecoded(bs: ByteArray, i: Int, view: TextView): StringBuilder = StringBuilder()
fun newBuilderIntsBetween(s1: String?, i1: Int, s2: String?, i2: Int, s3: String?): StringBuilder = StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3)
fun setAlphaDecoded(bs: ByteArray, i: Int, tv: TextView, alpha: Float) { tv.alpha = alpha }
fun appendLongAndTwo(o: StringBuilder, l: Long, s: String?, s2: String?) { o.append(l); o.append(s); o.append(s2) }
fun logErrorThrowableConcat(s: String?, e: Throwable?, s2: String?) { Log.e(s2, s + e) }
/**
 * Wraps the key and value into one KeyValue and passes it to the callback's onEntry.
 */
fun notifyLiveData(s: String?, value: Any?, live: EntryCallback) { live.onEntry(KeyValue(s, value)) }
fun concatTwoStrings(s1: String?, s2: String?) = s1 + s2
/**
 * Builds an ItemEventTask that captures the session, the media item and both ints, and hands it to
 * the session's post.
 */
fun appendFourStrings(o: PlayerSession, item: MediaItem?, i: Int, i2: Int) { o.post(ItemEventTask(o, item, i, i2)) }
/**
 * The map is rendered through HashMap.toString(), in the form {key=value, ...} in hash order. That
 * text is logged together with whatever the builder already held.
 */
fun logWithMapAndThrowable(m: HashMap<String, Any?>, o: StringBuilder, s: String?, e: Throwable?) { o.append(m.toString()); Logger.log(s, o.toString(), e) }
/**
 * Stores list under s in the map, then returns a new list seeded with s2 and s3 for the caller to
 * keep filling.
 */
fun newListAfterAdding(m: HashMap<String, Any?>, s: String, list: ArrayList<Any?>, s2: String?, s3: String?): ArrayList<Any?> { m[s] = list; val l = arrayListOf<Any?>(); l.add(s2); l.add(s3); return l }
fun appendIdentifierAndNotify(i: Int, o: StringBuilder, live: Reporter, i2: Int) { o.append(EncodedStrings.describe(i)); live.report(i2, o.toString()) }
fun appendTwoCharsReturn(o: StringBuilder, s: String?, c: Char, c2: Char): String { o.append(s); o.append(c); o.append(c2); return o.toString() }
fun concatBytesAndCharset(bs: ByteArray, i: Int, decoderBytes: ByteArray, charset: Charset): String { TextDecoder.decode(bs, i); return String(decoderBytes, charset) }
fun putLiveValue(liveState: StateInfo, m: HashMap<String, Any?>, s: String) { m[s] = liveState.timestamp() }
/**
 * getAndIncrement appends the value from before the increment. With the counter at 7, "7" is
 * appended and the counter is left at 8, so concurrent callers each get a distinct number.
 */
fun nextAtomicString(ai: AtomicInteger, o: StringBuilder): String { o.append(ai.getAndIncrement()); return o.toString() }
/**
 * Linear remap: (5 - 1) * 2 + 3 = 11 for f = 5, f2 = 1, f3 = 2, f4 = 3.
 */
fun scaleFloat(f: Float, f2: Float, f3: Float, f4: Float): Float = (f - f2) * f3 + f4
fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef()
fun recyclerAdapterFromBytes2(bs: ByteArray, i: Int, v: RecyclerView): RecyclerView.Adapter<*>? = v.adapter
fun concatThreeStrings(s1: String?, s2: String?, s3: String?): String = s1 + s2 + s3
fun hashSumCharSequence(cs: CharSequence, h: Int, m: Int): Int = (cs.hashCode() + h) * m
/**
 * An exception's toString() gives its class name followed by ": " and the message when a message
 * is set.
 */
fun concatWithIOException(s1: String?, e: IOException?): String = "$s1$e"
fun newBuilderLongBetween(s1: String?, l: Long, s2: String?): StringBuilder = StringBuilder().append(s1).append(l).append(s2)
fun newBuilderTwo(s1: String?, s2: String?): StringBuilder = StringBuilder().append(s1).append(s2)
fun appendUrl(s: String?, o: StringBuilder): String { o.append(UMLogUtils.makeUrl(s)); return o.toString() }
/**
 * Stores list2 under s and appends the finished entry map to l. It then returns a new empty map
 * for the next entry, so the caller must not keep writing into the old one.
 */
fun putListAndNewMap(m: HashMap<String, Any?>, s: String, list2: List<Any?>, l: ArrayList<Any?>, entry: HashMap<String, Any?>): HashMap<String, Any?> { m[s] = list2; l.add(entry); return HashMap() }
fun appendDecodedAnyReturn(bs: ByteArray, i: Int, o: StringBuilder, a: Any?): String { o.append(StringCodec.decode(bs, i)); o.append(a); return o.toString() }
fun concatWithAny(s: String?, a: Any?): String = "$s$a"
fun cipherParamsClassName(p: CipherParameters, o: StringBuilder): String { o.append(p.javaClass.name); return o.toString() }
fun concatWithFile(s1: String?, f: File?, s2: String?): String = "$s1$f$s2"
/**
 * Each call adds one Params.Param holding s1 and s2 to the end of the list.
 */
fun addPairToList(s1: String?, s2: String?, list: MutableList<Any?>) { list.add(Params.Param(s1, s2)) }
fun concatWithException(s1: String?, e: Exception?): String = "$s1$e"
fun hexOfInt(i: Int, o: StringBuilder): String { o.append(Integer.toHexString(i)); return o.toString() }
/**
 * Reads index i from the start; i must be in 0 until list.size.
 */
fun listFromStart(list: List<Any?>, i: Int): Any? = list[i]
fun concatWithUri(s: String?, uri: Uri?): String = "$s$uri"
fun logInfoBoolConcat(s: String?, z: Boolean, s2: String?) { a_2.a(s2, "$s$z") }
fun appendSdkVersion(o: StringBuilder, s: String?): String { o.append(com.kwad.sdk.a_2.a()); o.append(s); return o.toString() }
fun logDebugParamId(p: ADParam, o: StringBuilder, s: String?) { o.append(p.getId()); Log.d(s, o.toString()) }
fun logInfoParamId(p: ADParam, o: StringBuilder, s: String?) { o.append(p.getId()); Log.i(s, o.toString()) }
fun newIntRef(value: Any?): Ref.IntRef = Ref.IntRef()
fun newMapWithOne(s: String, value: String?): HashMap<String, Any?> { val m = HashMap<String, Any?>(); m[s] = value; return m }
/**
 * copyOf(count) truncates args to count elements, or pads the tail with nulls when count exceeds
 * the array length. With three args and count 2, only the first two are passed to String.format,
 * and a format asking for a third argument throws MissingFormatArgumentException.
 */
fun formatWithLocale(args: Array<Any?>, count: Int, locale: Locale, s: String, part: String?): String = String.format(locale, s, *args.copyOf(count))
fun decodedNewConsumer(bs: ByteArray, i: Int, s: String): ParamBundle<Any?> = ParamBundle()
fun appendLongAndTwoStrings(o: StringBuilder, s: String?, l: Long, s1: String?) { o.append(s); o.append(l); o.append(s1) }
fun appendDecodedOnly(bs: ByteArray, i: Int, o: StringBuilder): String { o.append(EncodedStrings.decode(bs, i)); return o.toString() }
fun logInfoAppend(o: StringBuilder, s: String?, s2: String?) { o.append(s); a_2.a(s2, o.toString()) }
/**
 * Appends the number of elements directly inside the sequence, counting nested sequences as single
 * elements.
 */
fun sequenceSizeString(sequence: ASN1Sequence, o: StringBuilder): String { o.append(sequence.size()); return o.toString() }
/**
 * Adds two property entries to the provider, the second after the first; an equal key replaces the
 * earlier value. A fresh empty builder is returned for the caller's next key.
 */
fun putTwoAndReturnBuilder(provider: BouncyCastleProvider, part1: String, value: String, part2: String, value2: String): StringBuilder {
    provider.put(part1, value)
    provider.put(part2, value2)
    return StringBuilder()
}
/**
 * The bundle is cleared only after track returns, so the caller can reuse the same bundle for the
 * next event.
 */
fun decodedPutAndClear(bs: ByteArray, i: Int, live: EventTracker, liveState: ParamBundle<Any?>) { live.track(StringCodec.decode(bs, i), liveState); liveState.clear() }
/**
 * A null identifier is rendered as "null" through Kotlin's nullable toString().
 */
fun concatWithIdentifier(oid: DERObjectIdentifier?, s: String?): String = oid.toString() + s
/**
 * The !! operator throws NullPointerException when flag is null, so callers must only pass a value
 * that has been set.
 */
fun decodedBooleanPresent(bs: ByteArray, i: Int, flag: Boolean?): Boolean = flag!!
fun decodedPutAndClear2(bs: ByteArray, i: Int, live: EventTracker, liveState: ParamBundle<Any?>) { live.track(EncodedStrings.decode(bs, i), liveState); liveState.clear() }
/**
 * Logs the map's text with the throwable, then returns totalA + addend, a sum that does not depend
 * on the logging.
 */
fun logWithMapSum(m: Map<String, Any?>, o: StringBuilder, s: String?, e: Throwable?, totalA: Int, addend: Int): Int { o.append(m.toString()); Logger.log(s, o.toString(), e); return totalA + addend }
/**
 * Int addition wraps on overflow instead of failing.
 */
fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
/**
 * d is in radians. At d = 0 the sine is 0, so the result is just d2; at d = π/2 it is d1 + d2.
 */
fun sineScaled(d: Double, d1: Double, d2: Double): Double = Math.sin(d) * d1 + d2
fun appendDecodedAndIntB(bs: ByteArray, i: Int, o: StringBuilder, i1: Int) { o.append(EncodedStrings.decode(bs, i)); o.append(i1) }
fun concatStringInt(s: String?, i: Int): String = "$s$i"
fun newBuilderWithString(s: String?): StringBuilder = StringBuilder().append(s)
fun appendStringCharString(o: StringBuilder, s: String?, c: Char, s1: String?) { o.append(s); o.append(c); o.append(s1) }
fun newBuilderForTextView(view: TextView, s: String?): StringBuilder = StringBuilder()
fun appendThreeStringsReturn(o: StringBuilder, s: String?, s1: String?, s2: String?): String { o.append(s); o.append(s1); o.append(s2); return o.toString() }
fun logIntConcat(s: String?, i: Int, s1: String?) { a_2.a(s1, s + i) }
/**
 * The two keys are put in order, so if s equals s2 the map holds a single entry whose value is s3.
 */
fun newMapWithTwo(s: String, s1: String?, s2: String, s3: String?): HashMap<String, Any?> { val m = HashMap<String, Any?>(); m[s] = s1; m[s2] = s3; return m }
fun concatWithFileOnly(s: String?, f: File?): String = "$s$f"

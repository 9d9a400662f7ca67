/*
 * Holds the display data for one scene: a numeric type, key, name, image and icon paths, summary
 * and subtitle text, a caption, an optional action, a size, a category, a styled tag and a pinned
 * flag. Several constructors and top-level factory functions take differently named arguments and
 * pass them by position to the primary constructor, whose init block copies each argument into its
 * field. The read-only aliases read name, subtitle or caption on every call, so they follow later
 * setter changes. Equality and hashing cover the fourteen constructor fields but not lastCheck.
 */
package app.parcel.model

import com.vellafen.peldenia.entity.SceneCategory
import o00ooo.oo0OoOOO.o0oooo.oOOoOo00 as decodeText
import ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo as decodeByteString
import ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo as buildString

class SceneItem(
    type: Int,
    sceneKey: String,
    name: String,
    thumb: String,
    preview: String,
    icon: String,
    summary: CharSequence,
    subtitle: CharSequence,
    caption: String = "",
    payload: (() -> Unit)? = null,
    sizeBytes: Long = 0,
    category: SceneCategory? = SceneCategory.ALL,
    tag: CharSequence? = null,
    pinned: Boolean = false,
) {

    val type: Int
    val sceneKey: String
    val name: String
    var thumb: String
    var preview: String
    var icon: String
    var summary: CharSequence
    var subtitle: CharSequence
    var caption = ""
    var payload: (() -> Unit)? = null
    var sizeBytes: Long = 0
    var category: SceneCategory?
    var tag: CharSequence? = null
    var pinned = false

    val sceneName: String get() = name

    /**
     * setSubtitle and setSummary accept only a String, while summary(text) below and the property
     * setters accept any CharSequence, so styled text has to go through those.
     */
    fun setSubtitle(text: String) { subtitle = text }

    fun setSummary(text: String) { summary = text }

    /** The scene's name and line of description as the home page's menus show them. */
    val title: CharSequence get() = name
    val desc: CharSequence get() = subtitle

    /** The same under the names that the result page's guide item reads; its button shows the caption. */
    val description: CharSequence get() = subtitle
    val buttonText: CharSequence get() = caption

    /** When the scene last ran; its result page leaves out scenes that ran in the last five minutes. */
    var lastCheck = 0L

    /** Sets the scene's result summary. */
    fun summary(text: CharSequence) { summary = text }

    /**
     * Passes arguments by position, not by name: id becomes type, name becomes sceneKey, title
     * becomes name, cmax and cmin become thumb and preview, and video, sdkId and sdkName become
     * summary, subtitle and caption. cid becomes tag, and category is passed through.
     */
    constructor(id: Int, name: String, title: String, cmax: String, cmin: String, icon: String, video: String, sdkId: String, sdkName: String, category: SceneCategory?, cid: String) :
        this(id, name, title, cmax, cmin, icon, video, sdkId, sdkName, category = category, tag = cid)

    /**
     * Also positional: titleText becomes sceneKey, byteDes becomes name, and so on through
     * backgroundColor as caption. styledTitle goes to tag, and category keeps its ALL default.
     */
    constructor(id: Int, titleText: String, byteDes: String, iconResName: String, fontTypefaceAssetPath: String, iconResName2: String, fontTypeface: String, textColorText: String, backgroundColor: String, styledTitle: CharSequence?) :
        this(id, titleText, byteDes, iconResName, fontTypefaceAssetPath, iconResName2, fontTypeface, textColorText, backgroundColor, tag = styledTitle)

    /**
     * Compares every constructor field. summary, subtitle and tag are CharSequence values, so a
     * String and a styled sequence with the same characters may be unequal. Payload lambdas match
     * only if they are the same object or otherwise compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SceneItem) return false
        val item = obj
        return type == item.type && sceneKey == item.sceneKey && name == item.name &&
                thumb == item.thumb && preview == item.preview && icon == item.icon &&
                summary == item.summary && subtitle == item.subtitle && caption == item.caption &&
                payload == item.payload && sizeBytes == item.sizeBytes && category == item.category &&
                tag == item.tag && pinned == item.pinned
    }

    /**
     * Folds the fields in the same order that equals checks them. Most fields are vars, so
     * changing one, such as thumb or pinned, after the item is stored in a HashSet or as a HashMap
     * key changes its hash, and the collection can no longer find it.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + sceneKey.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + preview.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + if (payload != null) payload.hashCode() else 0
        result = 31 * result + sizeBytes.hashCode()
        // category may be null, and Kotlin's nullable hashCode extension then gives 0, matching
        // the explicit checks on payload and tag.
        result = 31 * result + category.hashCode()
        result = 31 * result + if (tag != null) tag.hashCode() else 0
        result = 31 * result + if (pinned) 1 else 0
        return result
    }

    /**
     * Joins label text from the imported helpers with each field's value in constructor order,
     * then passes the builder to buildString for the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeByteString(byteArrayOf(), 237)).append(type)
            .append(decodeText(byteArrayOf(), 218)).append(sceneKey)
            .append(decodeText(byteArrayOf(), 221)).append(name)
            .append(decodeText(byteArrayOf(), 220)).append(thumb)
            .append(decodeText(byteArrayOf(), 234)).append(preview)
            .append(decodeText(byteArrayOf(), 0)).append(icon)
            .append(decodeText(byteArrayOf(), 166)).append(summary)
            .append(decodeByteString(byteArrayOf(), 113)).append(subtitle)
            .append(decodeByteString(byteArrayOf(), 173)).append(caption)
            .append(decodeByteString(byteArrayOf(), 149)).append(payload)
            .append(decodeText(byteArrayOf(), 207)).append(sizeBytes)
            .append(decodeText(byteArrayOf(), 50)).append(category)
            .append(decodeByteString(byteArrayOf(), 237)).append(tag)
            .append(decodeByteString(byteArrayOf(), 215)).append(pinned)
        return buildString(byteArrayOf(), 171, builder)
    }

    /**
     * Property initializers and init blocks run in declaration order. This block therefore runs
     * after the defaults declared on caption, payload, sizeBytes, tag and pinned, and replaces
     * them with the constructor arguments.
     */
    init {
        this.type = type
        this.sceneKey = sceneKey
        this.name = name
        this.thumb = thumb
        this.preview = preview
        this.icon = icon
        this.summary = summary
        this.subtitle = subtitle
        this.caption = caption
        this.payload = payload
        this.sizeBytes = sizeBytes
        this.category = category
        this.tag = tag
        this.pinned = pinned
    }
}

/** The named forms that the scenes call the constructor in: the same fields, in the constructor's order. */
fun SceneItem(sceneId: Int, title: String, summary: String, summaryDone: String, desc: String, fullDesc: String, iconName: String, destRoute: String, color: String) =
    SceneItem(type = sceneId, title, summary, summaryDone, desc, fullDesc, iconName, destRoute, color)

/**
 * Positional like the constructors: link becomes sceneKey, process becomes name and selection
 * becomes caption. mix, which cannot be null here, becomes tag, and category keeps its ALL
 * default.
 */
fun SceneItem(categoryId: Int, link: String, process: String, screen: String, thumb: String, tabCode: String, task: String, message: String, selection: String, mix: CharSequence) =
    SceneItem(type = categoryId, link, process, screen, thumb, tabCode, task, message, selection, tag = mix)

/** The constructor's fields with the styled text and the category under the names that some scenes give them. */
fun SceneItem(
    id: Int, sceneKey: String, name: String, thumb: String, preview: String, icon: String, summary: String, subtitle: String, caption: String,
    dstString: CharSequence? = null, title: CharSequence? = null, headline: CharSequence? = null,
    type: SceneCategory? = SceneCategory.ALL, category: SceneCategory? = type,
) = SceneItem(type = id, sceneKey, name, thumb, preview, icon, summary, subtitle, caption, category = category, tag = dstString ?: title ?: headline)

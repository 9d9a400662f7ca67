/*
 * Top-level functions named like the model classes let scene code use its own parameter names.
 * Each one forwards by position or by name to the model's constructor, so the order of the
 * arguments decides which field each value lands in.
 */
package app.scene.wifi

import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import com.vellafen.peldenia.entity.SceneCategory

/** The named forms that the QQ, short-video, toolbox and junk-clean scenes call [ItemGroup], [ConnectionConfig] and [SceneItem] in. */
fun ItemGroup(taskName: String, tabLabel: String, taskList: List<NamedSuspendBlock>?) = ItemGroup(taskName, tabLabel, taskList)

/**
 * Passes the five arguments in order to label, detail, first, second and third; here second and
 * third must be non-null.
 */
fun ConnectionConfig(icon: String, cta: String, arPromptText: Coordinate?, bssIdTrackSize: Coordinate, base64Coordinate: Coordinate) =
    ConnectionConfig(label = icon, detail = cta, first = arPromptText, second = bssIdTrackSize, third = base64Coordinate)

/**
 * The first nine values go by position, while sceneCategory and reward go by name to category and
 * tag.
 */
fun SceneItem(
    id: Int, block: String, name: String, scanAnimationPic: String, snAlarmInterval: String, keyCondition: String, base64: String,
    guidelineEnd: String, base64Authority: String, sceneCategory: SceneCategory?, reward: String,
) = SceneItem(id, block, name, scanAnimationPic, snAlarmInterval, keyCondition, base64, guidelineEnd, base64Authority, category = sceneCategory, tag = reward)

/**
 * Forwards all nine values by position and sets payload to null explicitly.
 */
fun SceneItem(
    id: Int, decode: String, desc: String, btnTxt: String, iconName: String, iconResName: String, headCardColorRes: String,
    functionButtonBackGroundRes: String, paramName: String,
) = SceneItem(id, decode, desc, btnTxt, iconName, iconResName, headCardColorRes, functionButtonBackGroundRes, paramName, payload = null)

/** The junk-clean scene's form, its caption named scenesName (as text, beside the toolbox's form of the same strings). */
fun SceneItem(id: Int, sceneKey: String, name: String, thumb: String, preview: String, icon: String, summary: String, subtitle: String, scenesName: CharSequence) =
    SceneItem(id, sceneKey, name, thumb, preview, icon, summary, subtitle, caption = scenesName.toString())

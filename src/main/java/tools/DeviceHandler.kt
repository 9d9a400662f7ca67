/*
 * Nests a setting subclass that passes 0 as the parent's middle argument.
 */
package tools

/** The home data's toolbox items: a [SceneSetting] in the home grid runs through the tools view model. */
object DeviceHandler {

    class SceneSetting(type: Int, isPreset: Boolean) : app.scenes.model.SceneSetting(type, 0, isPreset)
}

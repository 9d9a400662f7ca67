// Stand-in for the vimedia Kinetic SDK's ad configuration (com.vimedia.core.kinetic.config.ADConfig), which is
// not served: the ad positions that the SDK's ad configuration lists, under the SDK's own (obfuscated) field
// names. With no SDK service there is no ad configuration, so the list stays empty. Only the members the app uses.
package com.vimedia.core.kinetic.config

class ADConfig {

    /** The ad positions of the configuration; null until the SDK loads one. */
    @JvmField
    var ooooOO: ADPositionList? = null

    /** One ad position: its id ([ooooOO]), its ad type and its rate ([o0OO0ooO]). */
    class ADPosition {
        @JvmField
        var ooooOO: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var o0OO0ooO: String? = null
    }

    class ADPositionList : ArrayList<ADPosition>()
}

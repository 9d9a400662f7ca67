/*
 * The page comes from TabPages.create with the PhraseFragment class name. A null result gives a
 * placeholder labelled "Idioms" unless the config names a title.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 201: The idiom game. */
class GameTab : PageTab() {

    override val type: Int
        get() = 201

    override val position: Int
        get() = R.drawable.mqk

    override val pageClass: String?
        get() = "com.mc.cpyr.module_phrase.ui.PhraseFragment"

    override val label: String
        get() = "Idioms"
}

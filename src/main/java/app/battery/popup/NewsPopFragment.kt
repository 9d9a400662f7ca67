/*
 * Supplies a pop-up module. createFragment shows a confirm scene, keeps the scene's third callback
 * value in type, and then passes the fragment and result on. buildPopup and getIconRes give the
 * menu entry and its icon. getActions wraps the two tasks from buildItems in a SectionGroup.
 */
package app.battery.popup

import androidx.fragment.app.Fragment
import app.clean.process.ProcessUtils
import lib.strings.StringDecoder
import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import app.finger.scenes.confirm.ConfirmScenes
import api.model.AdViewMap
import app.stats.modules.AdItem as PopModule
import com.aimandroidfnl.dmkctsbanana.R
import codec.text.TextDecoder

class NewsPopFragment : PopModule() {
    /**
     * Starts at 1 and is written only by the scene callback in createFragment.
     */
    var type = 1
    override fun createFragment(callback: AdViewMap<Fragment, Boolean>) =
        ConfirmScenes.Scene.show { f , result , tp->
            type =tp
            callback.invoke(f,result)
        }

    override fun getIconRes() = R.drawable.news_tp__pop_danliangxj
    override fun buildPopup() = MenuItem(
        5,
        TextDecoder.decode(byteArrayOf(), 68),
        StringDecoder.decode(byteArrayOf(), 185),
        "",
        TextDecoder.decode(byteArrayOf(), 209),
        TextDecoder.decode(byteArrayOf(), 225),
        TextDecoder.decode(byteArrayOf(), 125),
        StringDecoder.decode(byteArrayOf(), 114),
        StringDecoder.decode(byteArrayOf(), 182)

    ).apply {
        // Set through apply after construction, because these two properties are not constructor
        // arguments here.
        position = 17
        caption=""
    }

    /**
     * Builds a new list on each call, so callers can add to or change it without affecting later
     * calls.
     */
    fun buildItems(): List<NamedTask> {
        return mutableListOf(
            NamedTask(StringDecoder.decode(byteArrayOf(), 172), suspend {
                ProcessUtils.killBackgroundApps()
                // Each task suspends for 700 ms and then returns true, so running both in sequence
                // takes at least 1.4 s.
                kotlinx.coroutines.delay(700)
                true
            }),
            NamedTask(StringDecoder.decode(byteArrayOf(), 226), suspend {
                kotlinx.coroutines.delay(700)
                true
            })
        )
    }

    override fun getActions(): SectionGroup {

        val adAA = mutableListOf<NamedTask>()

        if (type==2){
            adAA.addAll(buildItems())
        }else{
            adAA.addAll(buildItems())
        }



        return SectionGroup(
            StringDecoder.decode(byteArrayOf(), 222),
            "",
           adAA
        )
    }

}

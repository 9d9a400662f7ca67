/*
 * Handles a click on a landing list item by recording two tracking events for the current scene
 * and then opening the clicked landing. The owning fragment's view model supplies the scene code,
 * the current landing and its product names. The item must be a BaseSceneLanding.
 */
package landing.content

import android.view.View
import app.debug.cache.EventDispatcher
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import app.ui.base3.BaseFragment
import app.scenes.landing.BaseSceneLanding
import com.app.peldenia.ui.scenes.AdLoadingViewModel

class LandingItemClickListener(private val mOwner: BaseFragment<*, *>) :
    OnItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        //保存点击场景数据
        val baseSceneLanding = item as BaseSceneLanding

        mOwner.apply {
            val clickIndex = LandingConstants.clickIndex
            //当前落地页场景的信息
            val mCurrentScene = mModel as AdLoadingViewModel
            //埋点
            val sceneCode = mCurrentScene.sceneInfo().sceneCode
            val eventParams = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0O0OOo(byteArrayOf(), 191, sceneCode)
            eventParams.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 70), sceneCode)
            ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0O0000(
                byteArrayOf(),
                199,
                EventDispatcher.instance,
                eventParams
            )

            //拿到场景信息
            val mCurrentPageSceneInfo = mCurrentScene.currentLanding()
            //当前场景项
            val mCurrentPageProduct = mCurrentPageSceneInfo.sceneItem()


            //埋点数据
            val mTrackData = HashMap<String, String>()

            val productIds = mCurrentPageSceneInfo.productIds
            var productString = ""
            // With productIds [a, b], this builds "nameA+nameB+", which keeps a trailing plus; an
            // empty list leaves it empty.
            for (id in productIds) {
                productString += (mCurrentPageSceneInfo.sceneName(id) + "+")
            }
            // Landing code 201 stores the joined names and 202 stores a fixed helper value; any
            // other code adds neither entry.
            if (mCurrentPageSceneInfo.landingCode == 201) {
                mTrackData[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 26)] = productString
            } else if (mCurrentPageSceneInfo.landingCode == 202) {
                mTrackData[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 148)] =
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 46)
            }

            mTrackData[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 161)] = mCurrentPageProduct.sceneName
            // position indexes productIds directly. A position outside that list throws after the
            // first event but before the second event and the navigation.
            mTrackData[ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 58)] =
                mCurrentPageSceneInfo.sceneName(mCurrentPageSceneInfo.productIds[position])
            EventDispatcher.instance.onEventWithParams(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 198),
                mTrackData
            )

            // Navigation runs last, only after both events have been dispatched.
            baseSceneLanding.openLanding(requireContext())
        }
    }
}

/*
 * StateHolder variant built from an owner and a VideoState.
 */
package app.core.page.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoFragmentState(owner: Any, state: VideoState) : StateHolder(owner)

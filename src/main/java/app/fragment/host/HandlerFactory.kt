/*
 * Groups the chain contract and the flow request. A request keeps its path private and hands it
 * out only through toFlowPath.
 */
package app.fragment.host

import com.tz.gg.appproxy.config.bean.FlowPath

/** The requests that the flow steps' fragment factories are made for. */
object HandlerFactory {

    /** The flow chain that a request belongs to. */
    interface Chain {
        /** Whether the step's page opens with an animation. */
        fun shouldAnimate(): Boolean
    }

    /** A request to show one step of a flow: its chain and the flow's path. */
    class FlowRequest(val chain: Chain, private val flowPath: FlowPath) {
        /**
         * Returns the path the request was built with, as given.
         */
        fun toFlowPath(): FlowPath = flowPath
    }
}

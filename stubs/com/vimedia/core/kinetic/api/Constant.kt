// Stand-in for the vimedia Kinetic SDK (com.vimedia.core.kinetic), which is not served: the config kinds and
// result codes that its config listener reports; only the members the app uses.
package com.vimedia.core.kinetic.api

object Constant {
    /** The kind of configuration a result is for: the main (online) configuration, then the ad configuration. */
    enum class CFGTYPE { MAIN, AD }

    enum class CFGCODE {
        SUCCESS, FAIL, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET,
        FAIL_DEBUG, FAIL_ADFLAG
    }
}

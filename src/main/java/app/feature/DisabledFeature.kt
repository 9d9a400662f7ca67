/*
 * Feature host that always reports itself as disabled.
 */
package app.feature

import core.module.host.ResourceHost

/**
 * 默认禁用某个特性
 */
class DisabledFeature : ResourceHost() {
    override fun isEnabled(): Boolean {
        return false
    }
}

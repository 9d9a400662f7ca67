/*
 * Supplies the UsageLimiter with its storage key names, mapping each key role to one of
 * ThrottleGate's string fields.
 */
package app.ads.startup

import ads.presentation.fragment.UsageLimiter.UsageStoreBase as QuotaKeys

class ThrottleKeyProvider : QuotaKeys() {
  override fun countKey(): String {
    return ThrottleGate.keyPrefix
  }

  override fun lastCountKey(): String {
    return ThrottleGate.keySuffix
  }

  override fun keyPrefix(): String {
    return ThrottleGate.keyName
  }

  override fun timestampKey(): String {
    return ThrottleGate.keyGroup
  }

}

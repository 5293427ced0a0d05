/*
 * Writes the offline flag into a tracking extras map, storing the inverse of the captured online
 * state.
 */
package com.evmemex.page

import com.evmemex.tracking.InputIdentifier

private class IsOfflineExtraSetter(private val isOnline: Boolean): (MutableMap<String, Any>) -> Unit {

  override fun invoke(map: MutableMap<String, Any>) {
    map[InputIdentifier.ExtraData.IS_OFFLINE.trackingValue] = !isOnline
  }

}

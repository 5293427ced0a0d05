/*
 * Stamps an adoption's last-seen time with the current time, in milliseconds since the epoch.
 */
package com.evmemex.page

import com.evmemex.datastore.model.MutableFeatureAdoption
import java.util.Date

private object LastSeenStamper: (MutableFeatureAdoption) -> Unit {

  override fun invoke(adoption: MutableFeatureAdoption) {
    adoption.lastSeenTimeStamp = Date().time
  }

}

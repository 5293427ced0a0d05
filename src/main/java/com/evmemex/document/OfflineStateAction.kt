/*
 * Sets offline in the map to true for every network state but CONNECTED, so CONNECTING also counts
 * as offline.
 */
package com.evmemex.document

import android.net.NetworkInfo
import com.evmemex.network.RxNetwork

class OfflineStateAction(val isOnline: RxNetwork.Info) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        map["offline"] = isOnline.state != NetworkInfo.State.CONNECTED
    }
}

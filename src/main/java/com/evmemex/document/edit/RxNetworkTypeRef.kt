/*
 * Subclassing TypeReference keeps RxNetwork as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class RxNetworkTypeRef : TypeReference<RxNetwork>()

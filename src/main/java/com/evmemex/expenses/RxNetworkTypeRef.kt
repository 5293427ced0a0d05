/*
 * Captures the generic RxNetwork type so DI lookups can resolve it.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

internal class RxNetworkTypeRef : TypeReference<RxNetwork>()

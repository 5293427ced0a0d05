/*
 * Captures the RxNetwork type as a Kodein TypeReference for type-based lookup.
 */
package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class RxNetworkTypeReference : TypeReference<RxNetwork>()

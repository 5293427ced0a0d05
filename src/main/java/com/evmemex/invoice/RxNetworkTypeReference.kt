/*
 * Carries the full RxNetwork type for Kodein lookups by type.
 */
package com.evmemex.invoice

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class RxNetworkTypeReference : TypeReference<RxNetwork>()

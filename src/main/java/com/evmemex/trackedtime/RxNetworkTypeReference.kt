package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

// Carries the full RxNetwork type for lookups in the injector.
class RxNetworkTypeReference : TypeReference<RxNetwork>()

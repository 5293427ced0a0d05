package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.services.NappyService

// Carries the full NappyService type for lookups in the injector.
class NappyServiceTypeReference : TypeReference<NappyService>()

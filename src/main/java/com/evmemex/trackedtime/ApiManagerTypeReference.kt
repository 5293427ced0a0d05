package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

// Carries the full ApiManager type for lookups in the injector.
class ApiManagerTypeReference : TypeReference<ApiManager>()

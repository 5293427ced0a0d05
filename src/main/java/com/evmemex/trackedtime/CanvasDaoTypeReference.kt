package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

// Carries the full CanvasDao type for lookups in the injector.
class CanvasDaoTypeReference : TypeReference<CanvasDao>()

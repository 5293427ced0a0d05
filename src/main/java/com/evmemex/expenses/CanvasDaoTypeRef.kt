/*
 * Captures the generic CanvasDao type so DI lookups can resolve it.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

internal class CanvasDaoTypeRef : TypeReference<CanvasDao>()

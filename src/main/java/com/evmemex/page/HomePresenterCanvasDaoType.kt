/*
 * Captures the full generic CanvasDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

class HomePresenterCanvasDaoType : TypeReference<CanvasDao>()

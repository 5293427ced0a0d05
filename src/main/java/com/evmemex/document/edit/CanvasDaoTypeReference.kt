/*
 * Captures CanvasDao's full generic type as a Kodein TypeReference subclass.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

class CanvasDaoTypeReference : TypeReference<CanvasDao>()

/*
 * Captures the CanvasDao type as a Kodein TypeReference for DI lookups.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

class EditDocumentClientPresenterInstance2Type: TypeReference<CanvasDao>()

/*
 * Gives the injector a reflectable generic type token for CanvasDao.
 */
package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao

internal class CanvasDaoTypeReference : TypeReference<CanvasDao>()

/*
 * True only when the referenced server id is non-null and non-empty.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.LinkedDocument

internal val ControllerLinkedDocumentHasReference = { viewData: LinkedDocument ->
    viewData.referencedServerId?.let { it.isNotEmpty() } ?: false
}

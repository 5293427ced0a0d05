/*
 * Extracts the linked document from the pair and drops the document.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument

internal val ControllerLinkedDocument = { transform: Pair<LinkedDocument, Document> -> transform.component1() }

/*
 * Save job for one document, passing true where EditDocumentJob passes false.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.DocumentType

class CreateDocumentJob(private val documentType: DocumentType, private val docId: String) : BaseSaveDocumentJob(documentType, docId, true)

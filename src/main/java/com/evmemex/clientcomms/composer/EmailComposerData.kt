/*
 * Holds the values an email composer works with for one document: recipients, subject, template
 * and invoice details.
 */
package com.evmemex.clientcomms.composer

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType

/**
 * Private properties can only be set through the constructor or copy, yet they still count in the
 * generated equals, hashCode and toString.
 */
data class EmailComposerData(
    var documentId: String? = null,
    var documentType: DocumentType? = null,
    private var document: Document? = null,
    val invoiceSize: Long? = null,
    private val invoiceUrl: String? = null,
    var invoiceName: String? = null,
    var invoiceLink: String? = null,
    val emailToAddress: List<String> = emptyList(),
    val emailCcAddress: String? = null,
    val emailBccAddress: String? = null,
    var subject: String? = null,
    private var title: String? = null,
    var template: String? = null,
    private var invoiceRenderedPdfUrl: String? = null,
)

package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isInvoice

/** Lets the click through unless the document is an invoice and the flag is set */
private object SendClickFilter : (Triple<Int, Document, Boolean>) -> Boolean {
    /**
     * The first element does not matter; only the document and flag decide.
     */
    override fun invoke(quad: Triple<Int, Document, Boolean>): Boolean =
            ! (quad.second.isInvoice && quad.third)
}

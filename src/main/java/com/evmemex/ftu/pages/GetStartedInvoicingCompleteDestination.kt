/*
 * Enumerates three destination choices: NONE, HOME or NEW_INVOICE.
 */
package com.evmemex.ftu.pages

enum class GetStartedInvoicingCompleteDestination {
    NONE, HOME, NEW_INVOICE
}

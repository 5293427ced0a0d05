/*
 * Subclasses Kodein's TypeReference so the InvoiceDao type can be captured for lookups.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.InvoiceDao

class InvoiceDaoTypeReference : TypeReference<InvoiceDao>()

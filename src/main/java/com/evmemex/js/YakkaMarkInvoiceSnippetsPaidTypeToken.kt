/*
 * Gson type token retaining List<Invoice> element type at runtime.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.Invoice

internal class YakkaMarkInvoiceSnippetsPaidTypeToken : TypeToken<List<Invoice>>() {
}

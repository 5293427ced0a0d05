/*
 * Gson type token retaining List<DocumentHistory> element type at runtime.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.DocumentHistory

internal class YakkaDocumentHistoryListTypeToken : TypeToken<List<DocumentHistory>>() {
}

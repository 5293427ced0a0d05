/*
 * Gson type token whose target is the nested Document.Calculation.Payments.Deposit type.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.Document

internal class YakkaDepositTypeToken : TypeToken<Document.Calculation.Payments.Deposit>() {
}

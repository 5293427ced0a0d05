/*
 * Gson type token naming Invoice as the deserialization target.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.Invoice

internal class YakkaOnboardingInvoiceTypeToken : TypeToken<Invoice>() {
}

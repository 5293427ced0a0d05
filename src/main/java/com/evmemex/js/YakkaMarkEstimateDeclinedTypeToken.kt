/*
 * Gson type token naming Estimate as the deserialization target.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.Estimate

internal class YakkaMarkEstimateDeclinedTypeToken : TypeToken<Estimate>() {
}

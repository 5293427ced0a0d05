/*
 * Gson type token supplying List<String> for the deserialize call in YakkaValidAccumulationIds.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class YakkaValidAccumulationIdsTypeToken : TypeToken<List<String>>() {
}

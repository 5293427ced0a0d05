/*
 * Gson type token whose deserialization target is EvaluateTaskListResult.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.model.EvaluateTaskListResult

internal class YakkaEvaluateTaskListTypeToken : TypeToken<EvaluateTaskListResult>() {
}

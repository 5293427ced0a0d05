/*
 * Subclasses Kodein's TypeReference so that its type carries the full ApiManager type.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class ApiManagerReference : TypeReference<ApiManager>()

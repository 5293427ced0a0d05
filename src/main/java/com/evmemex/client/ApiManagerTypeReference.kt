/*
 * Subclasses Kodein's TypeReference so the ApiManager type can be captured for lookups.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class ApiManagerTypeReference : TypeReference<ApiManager>()

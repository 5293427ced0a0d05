/*
 * Carries the full ApiManager type for Kodein lookups by type.
 */
package com.evmemex.invoice

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class ApiManagerTypeReference : TypeReference<ApiManager>()

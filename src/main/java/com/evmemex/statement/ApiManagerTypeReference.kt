/*
 * A token subclass that keeps the generic ApiManager type available at runtime for Kodein lookups.
 */
package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class  ApiManagerTypeReference : TypeReference<ApiManager>()

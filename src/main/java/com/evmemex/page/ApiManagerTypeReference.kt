/*
 * Subclassing TypeReference keeps the full ApiManager type at runtime so it can be passed to
 * instanceFromType.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class ApiManagerTypeReference : TypeReference<ApiManager>()

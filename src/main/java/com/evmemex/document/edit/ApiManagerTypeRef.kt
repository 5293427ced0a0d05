/*
 * Subclassing TypeReference keeps ApiManager as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class ApiManagerTypeRef : TypeReference<ApiManager>()

/*
 * Captures the full generic ApiManager type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.ApiManager

class HomePresenterApiManagerType : TypeReference<ApiManager>()

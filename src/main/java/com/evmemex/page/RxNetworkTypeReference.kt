/*
 * Subclassing TypeReference keeps the full RxNetwork type at runtime so it can be passed to
 * instanceFromType.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class RxNetworkTypeReference : TypeReference<RxNetwork>()

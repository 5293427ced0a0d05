/*
 * A token subclass that keeps the generic RxNetwork type for Kodein's typed lookup.
 */
package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class  RxNetworkTypeReference : TypeReference<RxNetwork>()

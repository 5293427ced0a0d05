/*
 * Subclasses Kodein's TypeReference so that its type carries RxNetwork.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.RxNetwork

class RxNetworkReference : TypeReference<RxNetwork>()

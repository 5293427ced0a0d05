/*
 * Captures the generic NappyService type so DI lookups can resolve it.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.services.NappyService

internal class NappyServiceTypeRef : TypeReference<NappyService>()

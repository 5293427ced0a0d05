/*
 * Captures the full NappyService type at runtime so Kodein can look it up.
 */
package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.services.NappyService

class NappyServiceTypeReference : TypeReference<NappyService>()

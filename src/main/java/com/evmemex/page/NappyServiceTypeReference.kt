/*
 * Declares a file-private Kodein type token whose captured generic type is NappyService.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.services.NappyService

private class NappyServiceTypeReference : TypeReference<NappyService>()

/*
 * Kodein type token for NappyService, used to bind or look it up by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.network.services.NappyService

class ProductListPresenterNappyServiceType : TypeReference<NappyService>() {}

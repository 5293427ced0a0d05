/*
 * Subclassing TypeReference keeps ClientDao as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ClientDao

class ClientDaoTypeRef : TypeReference<ClientDao>()

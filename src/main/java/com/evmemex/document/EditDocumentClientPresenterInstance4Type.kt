/*
 * Captures the ClientDao type as a Kodein TypeReference for DI lookups.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ClientDao

class EditDocumentClientPresenterInstance4Type: TypeReference<ClientDao>()

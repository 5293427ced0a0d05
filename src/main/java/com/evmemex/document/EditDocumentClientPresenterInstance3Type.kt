/*
 * Captures the SettingsDao type as a Kodein TypeReference for DI lookups.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao

class EditDocumentClientPresenterInstance3Type: TypeReference<SettingsDao>()

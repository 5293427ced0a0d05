/*
 * Subclassing TypeReference keeps FileDao as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FileDao

class FileDaoTypeRef : TypeReference<FileDao>()

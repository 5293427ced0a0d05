/*
 * Subclassing TypeReference keeps QuotaDao as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.QuotaDao

class QuotaDaoTypeRef : TypeReference<QuotaDao>()

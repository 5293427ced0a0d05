/*
 * A reusable token carrying the generic DocumentDao type for Kodein's instanceFromType lookup.
 */
package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.DocumentDao

class  DocumentDaoTypeReference : TypeReference<DocumentDao>()

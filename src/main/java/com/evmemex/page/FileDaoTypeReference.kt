/*
 * Captures the FileDao type as a Kodein TypeReference for typed lookups.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FileDao

class FileDaoTypeReference : TypeReference<FileDao>()

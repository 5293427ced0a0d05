/*
 * Gives Kodein a TypeReference that captures the ProductDao type.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ProductDao

class ProductDaoTypeReference : TypeReference<ProductDao>()

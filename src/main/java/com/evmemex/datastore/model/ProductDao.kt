/*
 * Product data access that joins the server, dirty, deletable and ephemeral DAO contracts and adds
 * queries specific to products.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao

interface ProductDao : ServerDao<Product, MutableProduct>, DirtyDao<Product, MutableProduct>, DeletableDao<Product, MutableProduct>, EphemeralDaoGenerator<EphemeralProductDao> {
    /**
     * Every parameter has a default, so all() can be called with no arguments.
     */
    fun all(withKeys: Collection<String>? = null, byProductCode: Boolean = false, withType: UnitType? = null, filter: String? = null): QueryDaoCall<List<Product>>
    fun allByName(withKeys: Collection<String>? = null, withType: UnitType? = null, filter: String? = null): QueryDaoCall<List<Product>>
    /**
     * The result is nullable, so a lookup can come back empty.
     */
    fun getReferenceFor(productId: String): QueryDaoCall<Reference?>
    fun hasProducts(): QueryDaoCall<Boolean>
    /**
     * Builds a product from a document line item and returns a CreationDaoCall that carries a
     * String.
     */
    fun createFrom(item: Document.Content.Item): CreationDaoCall<String>
}

/*
 * Parses a product list, holding raw products apart from the exposed entities until validate
 * copies them over.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Product

class ProductListResponse : BaseListEntityResponse<Product> {
    @Transient
    override var entities: List<Product> = emptyList()

    @SerializedName("deleted_products")
    override val deletedEntityServerIds: List<String> = emptyList()

    @SerializedName("products")
    private val parsedProducts: List<Product> = emptyList()

    /**
     * Must run after parsing, because filterNotNull drops null array elements that Gson can leave
     * in the list.
     */
    override fun validate() {
        entities = parsedProducts.filterNotNull()
    }
}

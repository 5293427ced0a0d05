/*
 * Parses product search results. validate must run after parsing: it drops null entries and fills
 * the transient list behind entities, which stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Product

class SearchProductsResponse : BaseSearchEntityResponse<Product> {
    @Transient
    private var filteredEntities: List<Product> = emptyList()

    @SerializedName("product_results")
    private val parsedProducts: List<Product> = emptyList()

    override fun validate() {
        filteredEntities = parsedProducts.filterNotNull()
    }

    override val entities: List<Product>
        get() = filteredEntities
}

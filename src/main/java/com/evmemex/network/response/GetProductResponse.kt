/*
 * Wraps one product that Gson reads from the "product" key as the entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Product

class GetProductResponse : BaseGetResponse<Product> {
    @SerializedName("product")
    override lateinit var entity: Product
}

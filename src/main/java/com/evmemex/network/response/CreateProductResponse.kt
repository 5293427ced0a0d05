/*
 * Parses the product the server saved from created_product; this reply carries no dependencies.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Product

class CreateProductResponse : BaseSaveEntityResponse<Product> {
    @SerializedName("created_product")
    override lateinit var entity: Product
}

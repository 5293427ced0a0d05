/*
 * Holds the product returned under updated_product as the entity BaseSaveEntityResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Product

class EditProductResponse : BaseSaveEntityResponse<Product> {
    @SerializedName("updated_product")
    override lateinit var entity: Product
}

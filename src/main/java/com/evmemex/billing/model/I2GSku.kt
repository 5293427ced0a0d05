/*
 * Gson model naming a product id and whether it is sold once or as a subscription.
 */
package com.evmemex.billing.model

import com.google.gson.annotations.SerializedName

open class I2GSku(@SerializedName("product_id") open val productId: String, @SerializedName("type") open val type: Type) {
    enum class Type {
        @SerializedName("onetime") ONETIME,
        @SerializedName("subscription") SUBSCRIPTION
    }
}

/*
 * Holds a SKU's details as read through Gson, mapping snake_case JSON keys to properties.
 */
package com.evmemex.billing.model

import com.google.gson.annotations.SerializedName

/**
 * productId and type override I2GSku members and are also forwarded to its constructor;
 * priceAmountMicros is private, leaving priceCurrencyCode as the only public price property.
 */
class I2GSkuDetails(
  @SerializedName(value = "product_id") override val productId: String,
  @SerializedName("type") override val type: Type,
  @SerializedName(value = "price_amount_micros") private val priceAmountMicros: Long,
  price: String,
  @SerializedName(value = "price_currency_code") val priceCurrencyCode: String,
  title: String,
  description: String
) : I2GSku(productId, type) {

  init {
    // Result is computed but not used
    priceAmountMicros / 10000
  }
}

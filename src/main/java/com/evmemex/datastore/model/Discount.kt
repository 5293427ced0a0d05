/*
 * Discount entity that is a percentage, a fixed amount or no discount, with enum values serialized
 * by Gson as lowercase strings.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface Discount : Entity {
    enum class DiscountType {
        @SerializedName("percentage")
        PERCENTAGE,

        @SerializedName("amount")
        AMOUNT,

        @SerializedName("no_discount")
        NO_DISCOUNT
    }

    val type: DiscountType
    val amount: Long?
    val percentage: Double?

    companion object : EntityCreator<Discount, MutableDiscount> by EntityClassInfoEntityCreator(Discount::class) {
        // Each newly created discount starts with type NO_DISCOUNT.
        override val initBlock: (MutableDiscount) -> Unit = { discount -> discount.type = DiscountType.NO_DISCOUNT }
    }
}

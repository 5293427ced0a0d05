/*
 * Pairs a business details field kind with its typed value. The kind fixes the label, description
 * and length limit, and the field exposes them so callers need not reach through type.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import com.evmemex.ftu.R

/**
 * One field of the business details step with its current value.
 */
data class BusinessDetailField(
    val type: Type,
    val currentValue: TextFieldValue = TextFieldValue(),
) {
    /**
     * maxLength is 250 for name, phone and URL, while ADDRESS uses Int.MAX_VALUE and so has no
     * practical limit.
     */
    enum class Type(@StringRes val labelRes: Int, @StringRes val descriptionRes: Int, val maxLength: Int) {
        NAME(R.string.business_details_name_label, R.string.business_details_name_description, 250),
        ADDRESS(R.string.business_details_address_label, R.string.business_details_address_description, Int.MAX_VALUE),
        PHONE(R.string.business_details_phone_label, R.string.business_details_phone_description, 250),
        URL(R.string.business_details_url_label, R.string.business_details_url_description, 250),
    }

    @get:StringRes
    val labelRes: Int get() = type.labelRes

    @get:StringRes
    val descriptionRes: Int get() = type.descriptionRes

    val maxLength: Int get() = type.maxLength
}

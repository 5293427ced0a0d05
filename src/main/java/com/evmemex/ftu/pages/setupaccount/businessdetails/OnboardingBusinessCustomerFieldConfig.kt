/*
 * Defines four singleton configs for the customer-facing business detail fields, each fixing its
 * label and description strings, a maxLength and whether it is mandatory. None passes errorRes, so
 * all four share the default non-empty error string. Because the parent is sealed, a `when` over
 * these configs can cover the full set of fields.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes
import com.evmemex.ftu.R

/**
 * The fields of the customer-facing business details. Only the name and address are mandatory.
 */
sealed class OnboardingBusinessCustomerFieldConfig(
    @StringRes override val labelRes: Int,
    @StringRes override val descriptionRes: Int,
    override val maxLength: Int,
    override val isMandatory: Boolean,
    @StringRes override val errorRes: Int = R.string.validation_error_non_empty,
) : OnboardingBusinessDetailFieldConfig {

    /**
     * Required, with a maxLength of 250.
     */
    object OnboardingBusinessCustomerNameConfig : OnboardingBusinessCustomerFieldConfig(
        labelRes = R.string.business_customer_details_name_label,
        descriptionRes = R.string.business_customer_details_name_description,
        maxLength = 250,
        isMandatory = true
    )

    /**
     * Int.MAX_VALUE leaves the address with no practical length cap, though it stays mandatory.
     */
    object OnboardingBusinessCustomerAddressConfig : OnboardingBusinessCustomerFieldConfig(
        labelRes = R.string.business_customer_details_address_label,
        descriptionRes = R.string.business_customer_details_address_description,
        maxLength = Int.MAX_VALUE,
        isMandatory = true
    )

    /**
     * Optional, with the same 250 cap as the name.
     */
    object OnboardingBusinessCustomerPhoneConfig : OnboardingBusinessCustomerFieldConfig(
        labelRes = R.string.business_customer_details_phone_label,
        descriptionRes = R.string.business_customer_details_phone_description,
        maxLength = 250,
        isMandatory = false
    )

    /**
     * Optional, like the phone field.
     */
    object OnboardingBusinessCustomerUrlConfig : OnboardingBusinessCustomerFieldConfig(
        labelRes = R.string.business_customer_details_url_label,
        descriptionRes = R.string.business_customer_details_url_description,
        maxLength = 250,
        isMandatory = false
    )
}

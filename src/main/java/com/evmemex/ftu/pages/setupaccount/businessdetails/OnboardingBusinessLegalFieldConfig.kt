/*
 * Fixed configurations for the three business legal fields, each a singleton object of one sealed
 * class. Each object supplies a label, a description, a length limit and whether input is
 * required. All three share the non-empty validation message, because none overrides errorRes.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes
import com.evmemex.ftu.R

sealed class OnboardingBusinessLegalFieldConfig(
    @StringRes override val labelRes: Int,
    @StringRes override val descriptionRes: Int,
    override val maxLength: Int,
    override val isMandatory: Boolean,
    @StringRes override val errorRes: Int = R.string.validation_error_non_empty,
) : OnboardingBusinessDetailFieldConfig {

    object OnboardingBusinessLegalNameConfig : OnboardingBusinessLegalFieldConfig(
        labelRes = R.string.business_legal_details_name_label,
        descriptionRes = R.string.business_legal_details_name_description,
        maxLength = 250,
        isMandatory = true
    )

    /**
     * Int.MAX_VALUE leaves the address length effectively unbounded.
     */
    object OnboardingBusinessLegalAddressConfig : OnboardingBusinessLegalFieldConfig(
        labelRes = R.string.business_legal_details_address_label,
        descriptionRes = R.string.business_legal_details_address_description,
        maxLength = Int.MAX_VALUE,
        isMandatory = true
    )

    /**
     * Phone is optional, so isValid always passes for it and the field view model never sets its
     * error flag.
     */
    object OnboardingBusinessLegalPhoneConfig : OnboardingBusinessLegalFieldConfig(
        labelRes = R.string.business_legal_details_phone_label,
        descriptionRes = R.string.business_legal_details_phone_description,
        maxLength = 250,
        isMandatory = false
    )
}

package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes

/**
 * What a business detail field shows and how it is checked.
 */
interface OnboardingBusinessDetailFieldConfig {
    @get:StringRes
    val labelRes: Int
    @get:StringRes
    val descriptionRes: Int
    val maxLength: Int
    val isMandatory: Boolean
    @get:StringRes
    val errorRes: Int
}

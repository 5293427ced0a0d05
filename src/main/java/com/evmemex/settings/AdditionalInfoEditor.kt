/*
 * Builds, on each call, a new open-text-field controller for the company's additional information,
 * titled from a string resource, prefilled from the Settings passed in, and validated as generic
 * long text.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OpenTextField
import com.evmemex.validation.EditTextValidator

internal class AdditionalInfoEditor (val settings: Settings) : () -> OpenTextField.Controller {
 override fun invoke(): OpenTextField.Controller {
     return OpenTextField.Controller.create(
         OpenTextField.Values(
             title = StringInfo(R.string.settings_company_additional_info),
             value = settings.content.companyInfo.additionalInformation,
             validator = EditTextValidator.GENERIC_LONG_TEXT
         )
     )
 }
}

/*
 * On each call, builds a free-text field page that is prefilled with the current additional
 * company information and checked by the generic long-text validator.
 */
package com.evmemex.settings

import com.bluelinelabs.conductor.Controller
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OpenTextField
import com.evmemex.validation.EditTextValidator

private class CompanyProfile2PresenterBuildSettingsAdditionalInfoField(
    private val settings: Settings
) : () -> Controller {

    override fun invoke(): Controller {
        // The value is read from the captured settings when invoke runs, not when the class is
        // built.
        return OpenTextField.Controller.create(OpenTextField.Values(
                title = StringInfo(R.string.settings_company_additional_info),
                value = settings.content.companyInfo.additionalInformation,
                validator = EditTextValidator.GENERIC_LONG_TEXT
        ))
    }
}

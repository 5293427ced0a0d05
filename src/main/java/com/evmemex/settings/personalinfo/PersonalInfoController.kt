/*
 * Settings screen for personal info that shows a back button, a resource-based toolbar title and a
 * PersonalInfoPresenter.
 */
package com.evmemex.settings.personalinfo

import com.evmemex.bindString
import com.evmemex.invoice2goplus.R
import com.evmemex.settings.SettingsController

class PersonalInfoController : SettingsController(showBackButton = true) {

    override val toolbarTitle by bindString(R.string.toolbar_title_personal_info)

    override val presenter = PersonalInfoPresenter()

}

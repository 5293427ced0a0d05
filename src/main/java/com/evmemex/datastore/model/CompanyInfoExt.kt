package com.evmemex.datastore.model

/**
 * Property forms of the contact detail getters in SettingsExt.kt; a missing detail gives "".
 */
val CompanyInfo.phoneNumber: String
    @JvmName("phoneNumberOf") get() = getPhoneNumber()

val CompanyInfo.email: String
    @JvmName("emailOf") get() = getEmail()

val CompanyInfo.website: String
    @JvmName("websiteOf") get() = getWebsite()

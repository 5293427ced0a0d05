package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

/**
 * Texts of the banner that offers CRM on the client list. The client count is passed for texts
 * that depend on it; the current texts do not.
 */
object CRMBanner {
    fun getBannerTitle(clientCount: Int): CharSequence = StringInfo(R.string.crm_banner_title)

    fun getBody(clientCount: Int): CharSequence = StringInfo(R.string.crm_banner_message)

    fun getButton(clientCount: Int): CharSequence = StringInfo(R.string.crm_banner_button_title)
}

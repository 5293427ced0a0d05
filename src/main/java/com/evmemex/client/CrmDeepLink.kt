package com.evmemex.client

import com.evmemex.deeplink.DeepLink

/**
 * The link that CrmDeepLinkHandler answers: it fetches the CRM address and opens it.
 */
internal val DeepLink.Companion.CRM: String
    get() = "i2g://action/engage_crm"

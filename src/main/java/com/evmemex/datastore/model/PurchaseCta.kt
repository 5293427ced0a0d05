package com.evmemex.datastore.model

/**
 * A purchase call to action: the payload of an i2g://purchase link, sent to the server to ask for
 * a purchase intent.
 */
data class PurchaseCta(val uri: String)

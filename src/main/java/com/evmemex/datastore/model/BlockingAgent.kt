/*
 * Reports whether a blocking agent is a Feature or a Quota by checking its runtime type.
 */
package com.evmemex.datastore.model

interface BlockingAgent {
    val isFeature: Boolean
        get() = this is Feature

    val isQuota: Boolean
        get() = this is Quota
}

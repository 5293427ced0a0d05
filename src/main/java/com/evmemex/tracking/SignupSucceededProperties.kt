/*
 * Records the account id and i2g user id of a successful signup, plus type when it is present.
 */
package com.evmemex.tracking

internal class SignupSucceededProperties(
        private val accountId: String,
        private val i2gUserId: String,
        private val type: String?) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("account_id", accountId)
        properties.put("i2g_user_id", i2gUserId)

        // A null or empty type is skipped, so "" never reaches the map.
        if (type.isNullOrEmpty().not()) {
            properties.put("type", type)
        }
    }
}

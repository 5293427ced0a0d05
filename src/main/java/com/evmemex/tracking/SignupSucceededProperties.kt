package com.evmemex.tracking

internal class SignupSucceededProperties(
        private val accountId: String,
        private val i2gUserId: String,
        private val type: String?) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("account_id", accountId)
        p1.put("i2g_user_id", i2gUserId)

        // Skips type when null or empty, so an empty string never creates an entry.
        if (type.isNullOrEmpty().not()) {
            p1.put("type", type)
        }
    }
}

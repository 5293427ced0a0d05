/*
 * Holds the Mfa-for-subscribers variant read from JSON by Gson. Each enum constant's
 * @SerializedName gives the lowercase wire string it is parsed from and written as, and the
 * isFeatureEnabled extension reads the result.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class MfaForSubscribersPayload(
    @SerializedName("variant")
    val variant: Variant,
) {
    /**
     * Only DISABLED turns the feature off; every other constant, including EXPIRED_ACCOUNT, counts
     * as enabled in isFeatureEnabled.
     */
    enum class Variant {
        @SerializedName("disabled")
        DISABLED,

        @SerializedName("not_enforced")
        NOT_ENFORCED,

        @SerializedName("mid_trial_no_sub")
        MID_TRIAL_NO_SUB,

        @SerializedName("mid_trial_has_sub")
        MID_TRIAL_HAS_SUB,

        @SerializedName("net_new_trial_group_1")
        NET_NEW_TRIAL_GROUP_1,

        @SerializedName("net_new_trial_group_2_no_sub")
        NET_NEW_TRIAL_GROUP_2_NO_SUB,

        @SerializedName("net_new_trial_group_2_has_sub")
        NET_NEW_TRIAL_GROUP_2_HAS_SUB,

        @SerializedName("net_new_ga")
        NET_NEW_GA,

        @SerializedName("expired_account")
        EXPIRED_ACCOUNT,

        @SerializedName("existing_trialist")
        EXISTING_TRIALIST,

        @SerializedName("subscribed_group_1")
        SUBSCRIBED_GROUP_1,

        @SerializedName("subscribed_group_2")
        SUBSCRIBED_GROUP_2,

        @SerializedName("subscribed_group_3")
        SUBSCRIBED_GROUP_3,

        @SerializedName("subscribed_group_4")
        SUBSCRIBED_GROUP_4,
    }
}

/*
 * Holds migration and template flags read from JSON through Gson, keyed by the SerializedName
 * names. The setters are private, so values come only from deserialization or from the defaults
 * below when a key is missing.
 */
package com.evmemex.auth

import com.google.gson.annotations.SerializedName

class MigrationData {
    companion object {
        var FULL_ACCESS_IDENTIFICATION = "full_access"
            private set
        val V1_TEMPLATE_ID = 0
        var STANDARD_TEMPLATE_ID = 1
            private set
    }

    @SerializedName("account_version")
    var accountVersion: Int = 0
        private set
    @SerializedName("is_account_migrated")
    var isAccountMigrated: Boolean = false
        private set
    @SerializedName("role")
    var role: String = ""
        private set
    @SerializedName("custom_template_enabled")
    var customTemplateEnabled: Boolean = false
        private set
    @SerializedName("template_version")
    var templateVersion: Int = 0
        private set
    @SerializedName("dhc_require_database")
    var dhcRequireDatabase: Boolean = false
        private set
}

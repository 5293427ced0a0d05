/*
 * Gson fills migrationData from the migration key; reading it uninitialized throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.auth.MigrationData

class GetMigrationResponse {
    @SerializedName("migration")
    lateinit var migrationData: MigrationData
}

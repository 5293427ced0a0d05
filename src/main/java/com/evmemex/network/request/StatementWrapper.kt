/*
 * Bundles a statement with the preset settings, company info, client content and links it is
 * rendered with, serialized by Gson under the snake_case keys shown.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CompanyInfo
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.network.response.StatementsResponse

data class StatementWrapper(
    @SerializedName("content")
    val statement: StatementsResponse.Statement,

    @SerializedName("settings")
    val documentPresetSettings: DocumentPresetSettings,

    @SerializedName("company_info")
    val companyInfo: CompanyInfo,

    @SerializedName("client_content")
    val clientContent: Client.Content,

    @SerializedName("links")
    val links: StatementsResponse.Links,

    @SerializedName("header")
    val header: Header = Header()
) {
    /**
     * Each wrapper built without an explicit Header sends schema_version 4.4.0 from this default.
     */
    class Header(
        @SerializedName("schema_version")
        val schemaVersion: String = "4.4.0"
    )
}

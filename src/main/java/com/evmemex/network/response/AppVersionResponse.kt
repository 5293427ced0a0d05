/*
 * Wraps the AppVersion entity that Gson reads from the reply's app_status field.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AppVersion

class AppVersionResponse : BaseGetResponse<AppVersion> {
    @SerializedName("app_status")
    override lateinit var entity: AppVersion
}

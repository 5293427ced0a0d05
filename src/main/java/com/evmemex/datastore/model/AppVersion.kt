/*
 * Holds the server's app version notice: a status with Gson names, display texts and links, and
 * when the update suggestion was last shown. New instances default to status OK, a supported
 * device, and zero for the last-shown time.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface AppVersion : Entity {
    enum class Status {
        @SerializedName("ok")
        OK,
        @SerializedName("suggest_update")
        SUGGEST_UPDATE,
        @SerializedName("force_update")
        FORCE_UPDATE
    }

    val title: String
    val image: String
    val message: String
    val learnMoreLabel: String
    val learnMoreUrl: String

    val status: Status
    val deviceSupported: Boolean
    val footer: String
    val actionUrl: String
    val actionLabel: String

    val lastSuggestShownMillis: Long

    companion object : EntityCreator<AppVersion, MutableAppVersion> by EntityClassInfoEntityCreator(AppVersion::class) {
        override val initBlock: MutableAppVersion.() -> Unit = {
            status = Status.OK
            deviceSupported = true
            lastSuggestShownMillis = 0
        }
    }
}

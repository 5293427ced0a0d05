/*
 * Defines a server-synced, deletable notification. Its companion builds instances from class-info
 * metadata and seeds each MutableNotification with a generated server id, the NEW state and the
 * current time. The State enum is written to and read from JSON as lowercase names through Gson
 * annotations.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity.ClassInfo(kClass = Notification::class, isDeletable = true, isServerEntity = true)
@AutoGen.EntityInfo(immutable = Notification::class, mutable = MutableNotification::class)
interface Notification : ServerEntity, DeletableEntity {
    companion object : EntityCreator<Notification, MutableNotification> by EntityClassInfoEntityCreator(Notification::class) {
        val NOTIFICATION_JOB_ID = "notification_jobs"

        override val initBlock: (MutableNotification) -> Unit = {
            it.serverId = ServerEntity.generateServerId()
            it.state = State.NEW
            it.effectiveDate = Date()
        }
    }

    /**
     * NEW and SEEN count as highlighted in the extension helpers, so they render bold; READ and
     * DISMISSED do not.
     */
    enum class State {
        @SerializedName("new")
        NEW,

        @SerializedName("seen")
        SEEN,

        @SerializedName("read")
        READ,

        @SerializedName("dismissed")
        DISMISSED,
    }

    override var serverId: String?

    val state: State
    val mainText: String
    val auxText: String
    val effectiveDate: Date

    val actionUrl: String
}

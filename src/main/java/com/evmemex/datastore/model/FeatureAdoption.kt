/*
 * Describes a server-synced feature adoption card with display text, action links, priority,
 * dismiss and snooze flags, and a state that Gson writes as new or dismissed.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface FeatureAdoption : ServerEntity {
    enum class State {
        @SerializedName("new") NEW,
        @SerializedName("dismissed") DISMISSED
    }

    override var serverId: String?
    val type: String
    val featureId: String?
    val state: State
    val priority: Int
    val lastSeenTimeStamp: Long
    val title: String?
    val mainText: String
    val allowDismiss: Boolean
    val dismissOnAction: Boolean
    val allowSnooze: Boolean
    val actionUrl: String?
    val actionText: String?
    val secondaryActionText: String?
    val imageUrl: String?

    companion object : EntityCreator<FeatureAdoption, MutableFeatureAdoption> by EntityClassInfoEntityCreator(
        FeatureAdoption::class
    ) {
        // This is the init block for new instances. It assigns a generated server ID and starts
        // the card in the NEW state.
        override val initBlock: (MutableFeatureAdoption) -> Unit = {
            it.serverId = ServerEntity.generateServerId()
            it.state = State.NEW
        }
    }
}

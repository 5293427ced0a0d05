/*
 * Describes a server-backed action card with text, image, action link, priority and dismiss rules,
 * tracked as dirty and deletable.
 */
package com.evmemex.datastore.model

interface ActionCard : ServerEntity, DirtyEntity, DeletableEntity {
    /**
     * Overridden as var so the server id is writable, unlike the read-only card fields.
     */
    override var serverId: String?

    val title: String
    val description: String
    val imageUrl: String
    val actionText: String
    val actionUrl: String
    val priority: Int
    val isHero: Boolean
    val dismissOnAction: Boolean
    val allowDismiss: Boolean
    val type: String

    companion object : EntityCreator<ActionCard, MutableActionCard> by EntityClassInfoEntityCreator(ActionCard::class)
}

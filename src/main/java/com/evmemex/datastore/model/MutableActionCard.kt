/*
 * Joins the action card with the server, dirty and deletable mutable contracts and adds no
 * members.
 */
package com.evmemex.datastore.model

interface MutableActionCard: ActionCard, MutableServerEntity, MutableDirtyEntity, MutableDeletableEntity

/*
 * Moves the item with id fromId to the current position of the item with id toId, using the shared
 * move utility.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.utils.move

internal class ReorderItemLambda(
    private val fromId: String, private val toId: String
) : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        val fromPos = mutate.content.items.map { it._id }.indexOfFirst { it == fromId }
        val toPos = mutate.content.items.map { it._id }.indexOfFirst { it == toId }
        // An id that is absent gives -1 from indexOfFirst, and then nothing moves.
        if (fromPos > -1 && toPos > -1) {
            mutate.content.items.move(
                fromPos,
                toPos
            )
        }
    }
}
